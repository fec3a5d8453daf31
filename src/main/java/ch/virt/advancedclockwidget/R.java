package ch.virt.advancedclockwidget;

/** Application resource identifiers. */
public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f040002;
    public static int ic_launcher_background = 0x7f04002d;
    public static int purple_200 = 0x7f040030;
    public static int purple_500 = 0x7f040031;
    public static int purple_700 = 0x7f040032;
    public static int teal_200 = 0x7f040033;
    public static int teal_700 = 0x7f040034;
    public static int white = 0x7f040037;

    private color() {}
  }

  public static final class drawable {
    public static int ic_launcher_background = 0x7f060025;
    public static int ic_launcher_foreground = 0x7f060026;

    private drawable() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0b0000;
    public static int ic_launcher_round = 0x7f0b0001;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 0x7f0d0001;

    private string() {}
  }

  public static final class style {
    public static int Theme_AdvancedClockWidget = 0x7f0e0028;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f100000;
    public static int data_extraction_rules = 0x7f100001;
    public static int widget_info = 0x7f100002;

    private xml() {}
  }
}
