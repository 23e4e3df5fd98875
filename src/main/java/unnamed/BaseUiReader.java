/*
 * Template for turning one UiElement into a ViewObject. The final createView clears the per-view
 * fields and lets the subclass build its widget in initView. It then routes each attribute through
 * layout, padding, this class's own codes, the subclass's readTypedAttr and finally the
 * ViewPaddingHelper. Next it asks the subclass for the finished view and applies the collected id,
 * name, binder, controller, cursor, visibility, padding, post-attribute hook and layout params, in
 * that order. Because that state lives in instance fields, one reader builds one view at a time.
 * Static helpers turn size, dimension and visibility strings into ints.
 */
package unnamed;

public abstract class BaseUiReader implements ElementReader2 {
  /**
   * Built around this reader, reset for every view, tried last in the attribute chain and applied
   * right after the subclass returns its view.
   */
  protected final ViewPaddingHelper commonAttrs;
  /**
   * Read from attribute 17 and passed to setViewId; stays 0 when the element has no such
   * attribute.
   */
  private int viewFlags;
  private String visibilityText = null;
  private String text = null;
  private String controllerName = null;
  private String listenerName = null;
  /**
   * Cursor parsed from attribute 25; -1 means none was given and setCursor is skipped.
   */
  protected int position;
  private final PaddingAttr paddingReader = new PaddingAttr();

  public BaseUiReader() {
    commonAttrs = new ViewPaddingHelper(this);
  }

  @Override
  public final ViewObject createView(ViewReader viewReader, UiElement uiElement, ReaderArg arg) {
    final LayoutParams lp = new LayoutParams();
    // reset the state left from the previous view.
    viewFlags = 0;
    visibilityText = null;
    position = -1;
    this.listenerName = null;
    this.controllerName = null;
    commonAttrs.reset();
    paddingReader.reset(viewReader.getUi());
    text = null;
    // Must run before applyAttributes, because subclass readTypedAttr methods write into the
    // object that initView creates.
    prepareView(viewReader, uiElement, arg);
    applyAttributes(viewReader, uiElement, arg, lp);
    // Calls the one-argument subclass factory, not this method.
    ViewObject view = this.createView(arg);

    // A null view skips every step below, so the attributes collected above are dropped.
    if (view == null) {
      return null;
    }

    view.setViewId(viewFlags);
    commonAttrs.apply(view, arg);

    if (text != null) {
      view.setName(text);
    }
    if (listenerName != null) {
      arg.setAttribute(listenerName, new ViewHolder(view));
    }
    if (controllerName != null) {
      final ContentHost controller = arg.getController(controllerName);
      if (controller != null) {
        // Binder failures are only logged, so a throwing controller does not stop view creation.
        try {
          controller.bindView(view);
        } catch (Throwable e) {
          Log.error("BaseUiReader", e);
        }
      }
    }
    if (position >= 0) {
      view.setCursor(position);
    }
    // When the arg reports it comes from a cache, any visibility attribute is left unapplied.
    if (visibilityText != null && !arg.isFromCache()) {
      view.setVisibility(parseVisibility(visibilityText));
    }
    applyPadding(paddingReader, view);

    // Runs only after every attribute and all state above are applied, so subclasses can rely on a
    // fully configured view here.
    applyLayout(viewReader, uiElement, arg);
    view.setLayoutParams(lp);
    return view;
  }

  protected void applyPadding(PaddingAttr paddingReader, ViewObject view) {
    paddingReader.applyTo(view);
  }

  protected void applyAttributes(
          ViewReader viewReader,
          UiElement element,
          ReaderArg arg,
          LayoutParams layoutParams) {
    final UiAttribute[] attrs = element.getAttrs();
    if (attrs == null) {
      return;
    }
    int count = attrs.length;
    UiBuilder ui = viewReader.getUi();
    for (int i = 0; i < count; i++) {
      final UiAttribute attr = attrs[i];
      short type = attr.getType();
      String value = attr.getValue();
      boolean ok;
      // Layout codes win, then padding; only unclaimed codes reach the switch, the subclass and
      // commonAttrs in turn.
      ok = LayoutAttr.setAttribute(ui, layoutParams, type, value);
      if (!ok) {
        ok = paddingReader.setAttribute(type, value);
      }
      if (ok) {
        continue;
      }
      switch (type) {
        // These codes are consumed here with no effect, so they never reach the subclass or
        // commonAttrs.
        case 6:
        case 40:
        case 103:
        case 104:
        case 108:
          break;
        case 25:
          position = CursorParser.parseCursor(value);
          break;
        case 17:
          viewFlags = NumberParser.parseInt(value);
          break;
        case 92:
          visibilityText = value;
          break;
        case 18:
          text = value;
          break;
        case 78:
          this.controllerName = value;
          break;
        case 102:
          this.listenerName = value;
          break;
        default:
          // Unclaimed by the subclass, the code goes to commonAttrs; if that also refuses it, it
          // is only logged at debug level and otherwise ignored.
          ok = readTypedAttr(viewReader, type, value, arg);
          if (!ok) {
            ok = commonAttrs.readAttr(type, value);
            if (!ok) {
              Log.debug(
                      "BaseUiReader",
                      getClass().getName()
                              + " process fail attr = "
                              + (type >= 0 && type < attributeNames.length ? attributeNames[type] : ""));
            }
          }
      }
    }
  }

  /**
   * this give a chance to do things after attributes all been applied.
   */
  protected void applyLayout(ViewReader viewReader, UiElement uiElement, ReaderArg arg) {
  }

  protected boolean readTypedAttr(ViewReader viewReader, short type, String value, ReaderArg arg) {
    return false;
  }

  protected abstract ViewObject createView(ReaderArg arg);

  /**
   * init view before the attributes are applied.
   */
  protected abstract void initView(UiBuilder ui, UiElement uiElement);

  protected void prepareView(ViewReader viewReader, UiElement uiElement, ReaderArg arg) {
    initView(viewReader.getUi(), uiElement);
  }

  /**
   * Unknown keywords fall back to -2, the same as wrap_content; a null value throws
   * NullPointerException.
   */
  public static int parseSizeKeyword(String value) {
    // enum {wrap_content, match_parent, match_parent_width, match_parent_height}
    if (value.equals("wrap_content")) {
      return -2;
    } else if (value.equals("match_parent")) {
      return -1;
    } else if (value.equals("match_parent_width")) {
      return -4;
    } else if (value.equals("match_parent_height")) {
      return -5;
    } else {
      return -2;
    }
  }

  /**
   * parse a string to a scaled pixel size, or to a size keyword when it does not start with a digit or '-'.
   *
   * @return 1 if a positive value is scaled to 0; -2 for an empty string.
   */
  public static int parseSize(UiBuilder ui, String value) {
    // A leading digit or '-' means a number, otherwise a keyword: "match_parent" gives -1, "abc"
    // gives -2, and "3" gives 1 if scaleFont returns 0 for it.
    if (value.length() > 0) {
      char c = value.charAt(0);
      if ((c >= '0' && c <= '9') || c == '-') {
        int v = NumberParser.parseInt(value);

        int size = ui.scaleFont(v);
        if (v > 0 && size == 0) {
          // size non zero, but convert to zero, keep it to 1
          return 1;
        } else {
          return size;
        }
      } else {
        return parseSizeKeyword(value);
      }
    }
    return -2;
  }

  /**
   * parse a string to a scaled pixel size.
   *
   * @return 1 if a positive value is scaled to 0, -1 if a negative value is scaled to 0.
   */
  public static int parseLayoutSize(UiBuilder ui, String value) {
    // Unlike parseSize, every non-empty value is parsed as a number; an empty string gives 0. If
    // "-1" scales to 0, -1 is returned so the sign survives.
    if (value.length() > 0) {
      int v = NumberParser.parseInt(value);
      int size = ui.scaleFont(v);
      if (size == 0) {
        if (v > 0) {
          return 1;
        } else if (v < 0) {
          return -1;
        }
      }
      return size;
    }
    return 0;
  }

  public static int parseDimension(UiBuilder ui, String value) {
    return ui.scaleFont(NumberParser.parseInt(value));
  }

  /**
   * Same as parseDimension but scaled with scaleBorder instead of scaleFont.
   */
  public static int parseFloatSize(UiBuilder ui, String value) {
    return ui.scaleBorder(NumberParser.parseInt(value));
  }

  public static int parseVisibility(String visibility) {
    // gone = 8, invisible = 4, visible = 0
    if ("gone".equals(visibility)) {
      return 8;
    } else if ("invisible".equals(visibility)) {
      return 4;
    }
    return 0;
  }

  /**
   * Default attaches the listener to the view itself; readers that wrap their view in another
   * object override this.
   */
  protected void bindClickListener(ViewObject view, ClickListener clickListener) {
    view.setClickListener(clickListener);
  }
}
