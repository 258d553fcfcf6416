package ru.rustore.unitysdk.settings;

public final class R {

  private R() {}

  public static final class string {
    private string() {}

    public static int rustore_PayClientSettings_consoleApplicationId = 2131886587;

    public static int rustore_PayClientSettings_customDeeplinkActivityClass = 2131886588;

    public static int rustore_PayClientSettings_customMainActivityClass = 2131886589;

    public static int rustore_PayClientSettings_deeplinkScheme = 2131886590;

    public static int rustore_PayClientSettings_internalConfigKey = 2131886591;

    public static int rustore_PayClientSettings_rustoreDeeplinkActivityClass = 2131886592;

    public static int rustore_PayClientSettings_unityMainActivityClass = 2131886593;
  }
}
