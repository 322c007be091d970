/*
 * In-memory bag of user preferences with defaults. The color scheme starts at AUTO, sound is OFF
 * at full level, auto-lock prevention and all six alert toggles are on, and the debug API and
 * always-driving flags are off. Each setting has a plain getter and setter, and no setter checks
 * its input.
 */
package co.taltevio.tvm.models;

public class Settings {

  private ColorScheme colorScheme = ColorScheme.AUTO;

  private Volume volume = Volume.OFF;

  /**
   * Legal even though MAX_VOLUME is declared below. The static constant is set before any instance
   * field initializer runs, so a new Settings starts at 100.
   */
  private int volumeLevel = MAX_VOLUME;

  private static final int MAX_VOLUME = 100;

  private boolean preventAutoLock = true;

  /**
   * This and the next five flags are alert toggles that start enabled; a new Settings reports all
   * six as true.
   */
  private boolean trafficJams = true;

  private boolean parkingLots = true;

  private boolean roadworks = true;

  private boolean dangerousSituations = true;

  private boolean windAlarm = true;

  private boolean steepCliff = true;

  /**
   * This and alwaysDriving are the only flags that start false.
   */
  private boolean debugApi = false;

  private boolean alwaysDriving = false;

  /**
   * Names the three color scheme choices; AUTO is the default above.
   */
  public enum ColorScheme {
    AUTO,
    NIGHT,
    DAY
  }

  /**
   * Names the three sound modes; OFF is the default above.
   */
  public enum Volume {
    OFF,
    ON,
    ALERTS
  }

  public ColorScheme getColorScheme() {
    return colorScheme;
  }

  public void setColorScheme(ColorScheme colorScheme) {
    this.colorScheme = colorScheme;
  }

  public Volume getVolume() {
    return volume;
  }

  public void setVolume(Volume volume) {
    this.volume = volume;
  }

  public int getVolumeLevel() {
    return volumeLevel;
  }

  /**
   * Stores the value as passed.
   */
  public void setVolumeLevel(int volumeLevel) {
    this.volumeLevel = volumeLevel;
  }

  public boolean isPreventAutoLock() {
    return preventAutoLock;
  }

  public void setPreventAutoLock(boolean preventAutoLock) {
    this.preventAutoLock = preventAutoLock;
  }

  public boolean isTrafficJams() {
    return trafficJams;
  }

  public void setTrafficJams(boolean trafficJams) {
    this.trafficJams = trafficJams;
  }

  public boolean isParkingLots() {
    return parkingLots;
  }

  public void setParkingLots(boolean parkingLots) {
    this.parkingLots = parkingLots;
  }

  public boolean isRoadworks() {
    return roadworks;
  }

  public void setRoadworks(boolean roadworks) {
    this.roadworks = roadworks;
  }

  public boolean isDangerousSituations() {
    return dangerousSituations;
  }

  public void setDangerousSituations(boolean dangerousSituations) {
    this.dangerousSituations = dangerousSituations;
  }

  public boolean isWindAlarm() {
    return windAlarm;
  }

  public void setWindAlarm(boolean windAlarm) {
    this.windAlarm = windAlarm;
  }

  public boolean isSteepCliff() {
    return steepCliff;
  }

  public void setSteepCliff(boolean steepCliff) {
    this.steepCliff = steepCliff;
  }

  public boolean isDebugApi() {
    return debugApi;
  }

  public void setDebugApi(boolean debugApi) {
    this.debugApi = debugApi;
  }

  public boolean isAlwaysDriving() {
    return alwaysDriving;
  }

  public void setAlwaysDriving(boolean alwaysDriving) {
    this.alwaysDriving = alwaysDriving;
  }
}
