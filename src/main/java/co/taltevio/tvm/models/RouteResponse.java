/*
 * Route display data parsed from JSON: a route name plus a background color and a font color, kept
 * as the strings the server sends.
 */
package co.taltevio.tvm.models;

import com.google.gson.annotations.SerializedName;

public class RouteResponse {

    @SerializedName("route_name")
    private String routeName;

    @SerializedName("color")
    private String color;

    @SerializedName("font_color")
    private String fontColor;

    public String getRouteName() {
        return routeName;
    }

    public String getColor() {
        return color;
    }

    public String getFontColor() {
        return fontColor;
    }

}
