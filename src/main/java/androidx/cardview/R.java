package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int cardBackgroundColor = 2130903198;

    public static final int cardCornerRadius = 2130903199;

    public static final int cardElevation = 2130903200;

    public static final int cardMaxElevation = 2130903202;

    public static final int cardPreventCornerOverlap = 2130903203;

    public static final int cardUseCompatPadding = 2130903204;

    public static final int cardViewStyle = 2130903205;

    public static final int contentPadding = 2130903300;

    public static final int contentPaddingBottom = 2130903301;

    public static final int contentPaddingLeft = 2130903303;

    public static final int contentPaddingRight = 2130903304;

    public static final int contentPaddingTop = 2130903306;

    private attr() {}
  }

  public static final class color {
    public static final int cardview_dark_background = 2131034160;

    public static final int cardview_light_background = 2131034161;

    public static final int cardview_shadow_end_color = 2131034162;

    public static final int cardview_shadow_start_color = 2131034163;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 2131099734;

    public static final int cardview_default_elevation = 2131099735;

    public static final int cardview_default_radius = 2131099736;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 2131820562;

    public static final int CardView = 2131820778;

    public static final int CardView_Dark = 2131820779;

    public static final int CardView_Light = 2131820780;

    private style() {}
  }

  public static final class styleable {
    public static final int CardView_android_minHeight = 1;

    public static final int CardView_android_minWidth = 0;

    public static final int CardView_cardBackgroundColor = 2;

    public static final int CardView_cardCornerRadius = 3;

    public static final int CardView_cardElevation = 4;

    public static final int CardView_cardMaxElevation = 5;

    public static final int CardView_cardPreventCornerOverlap = 6;

    public static final int CardView_cardUseCompatPadding = 7;

    public static final int CardView_contentPadding = 8;

    public static final int CardView_contentPaddingBottom = 9;

    public static final int CardView_contentPaddingLeft = 10;

    public static final int CardView_contentPaddingRight = 11;

    public static final int CardView_contentPaddingTop = 12;

    public static final int[] CardView = new int[] {
      0x0101013f, 0x01010140, 0x7f03009e, 0x7f03009f, 0x7f0300a0, 0x7f0300a2,
      0x7f0300a3, 0x7f0300a4, 0x7f030104, 0x7f030105, 0x7f030107, 0x7f030108,
      0x7f03010a
    };

    private styleable() {}
  }
}
