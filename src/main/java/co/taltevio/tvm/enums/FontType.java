/*
 * Ties an integer key to a font file name. fromKey returns null for any key outside 0 to 3, and
 * getValue returns the file name.
 */
package co.taltevio.tvm.enums;

/**
 * Enumeration class for FontType. Contains different key and fileName values.
 */
public enum FontType {
    LIGHT(0,"ubuntu-light.ttf"),
    REGULAR(1,"ubuntu-regular.ttf"),
    MEDIUM (2,"ubuntu-medium.ttf"),
    HEAVY (3,"avenirnext-heavy.ttf");


    private int key;
    private String fileName;

    FontType(int key, String fileName) {
        this.key = key;
        this.fileName = fileName;
    }

    /**
     * The lookup compares the stored key, not ordinal(), though the two agree here: for example, 2
     * finds MEDIUM on the third iteration.
     */
    public static FontType fromKey(int key) {
        for (FontType fontType : FontType.values()) {
            if (fontType.getKey() == key) {
                return fontType;
            }
        }
        return null;
    }

    public int getKey(){
        return key;
    }

    public String getValue(){
        return fileName;
    }
}
