/*
 * Text button styled by four ViewStyle records: normal, hover, pressed and disabled.
 * onStateChanged picks one from the enabled, pressed and focused flags. applyState applies only
 * the text colour, border and background that differ from those last applied, resolving each
 * against the normal style, and asks for a repaint if any changed. Setters refresh only when they
 * edit the style on screen. Clicks reach the listener only when enabled and are throttled to one
 * per 300 ms unless the keyboard tag is set.
 */
package unnamed;

public class TextStateButton extends AbstractTouchHandler {

	private final ViewStyle normalState = new ViewStyle();
	private final ViewStyle hoverState = new ViewStyle();

	private final ViewStyle pressedState = new ViewStyle();
	private final ViewStyle disabledState = new ViewStyle();

	/**
	 * Last style chosen. refreshIfCurrent compares against it.
	 */
	private ViewStyle currentState = null;

	private final TextContainer label;
	private long lastClickTime = 0;
	private boolean enabled = true;
	private boolean halfAlphaOnPress = false;
	private float alpha = 1f;

	public TextStateButton(
	UiBuilder ui, String text, FontWrapper textFont, UiColor normal, UiColor pressed,
	UiColor textNormal, UiColor textPressed) {
		super((ViewObject) null);
		normalState.setBackgroundColor(normal);
		normalState.setTextColor(textNormal);
		pressedState.setBackgroundColor(pressed);
		pressedState.setTextColor(textPressed);
		label = ui.createLabel(text, textFont);
		label.setHorizontalAlignment(0);
		setView(ui.createStyleFactory().addTextView(label));
		// The label fills the view with margins of 2 on the left and right, passed through ui.
		view.getOutline().addView(label, LayoutParams.matchParent().setMargins(ui, 2, 0, 2, 0));
		// Applies the initial style so the constructor's colours show at once.
		onStateChanged();
	}

	/**
	 * Skips work when the edited style is not the one on screen.
	 */
	private void refreshIfCurrent(ViewStyle state) {
		if (state == currentState) {
			onStateChanged();
		}
	}

	@Override
	protected void onStateChanged() {
		float newAlpha = 1f;
		ViewStyle state;
		if (!enabled) {
			state = disabledState;
		} else if (pressed) {
			state = pressedState;
			newAlpha = 0.5f;
		} else if (focused) {
			state = hoverState;
		} else {
			state = normalState;
		}
		currentState = state;
		boolean needRepaint = applyState(state);
		// When the opacity changes, setOpacity is called and the explicit repaint is skipped.
		if (halfAlphaOnPress && Float.compare(newAlpha, alpha) != 0) {
			alpha = newAlpha;
			view.setOpacity(newAlpha);
			needRepaint = false;
		}
		if (needRepaint) {
			view.repaint();
		}
	}

	public void setText(String name) {
		label.setText(name);
	}

	public String getText() {
		return label.getText();
	}

	/**
	 * Unlike the other setters, this always re-resolves, whichever style is current.
	 */
	public void setNormalColor(UiColor normal) {
		normalState.setBackgroundColor(normal);
		onStateChanged();
	}

	public void setPressedColor(UiColor pressed) {
		pressedState.setBackgroundColor(pressed);
		refreshIfCurrent(pressedState);
	}

	public void setNormalTextColor(UiColor textNormal) {
		normalState.setTextColor(textNormal);
		refreshIfCurrent(normalState);
	}

	public void setPressedTextColor(UiColor textPressed) {
		pressedState.setTextColor(textPressed);
		refreshIfCurrent(pressedState);
	}


	public void setHoverColor(UiColor hover) {
		hoverState.setBackgroundColor(hover);
		refreshIfCurrent(hoverState);
	}


	public void setDisabledColor(UiColor disable) {
		disabledState.setBackgroundColor(disable);
		refreshIfCurrent(disabledState);
	}

	public void setHoverTextColor(UiColor textHover) {
		hoverState.setTextColor(textHover);
		refreshIfCurrent(hoverState);
	}

	public void setDisabledTextColor(UiColor textDisable) {
		disabledState.setTextColor(textDisable);
		refreshIfCurrent(disabledState);
	}


	public void setNormalBorder(BackgroundDrawer normalBorder) {
		normalState.setBorder(normalBorder);
		refreshIfCurrent(normalState);
	}

	public void setPressedBorder(BackgroundDrawer pressedBorder) {
		pressedState.setBorder(pressedBorder);
		refreshIfCurrent(pressedState);
	}

	public void setHoverBorder(BackgroundDrawer hoverBorder) {
		hoverState.setBorder(hoverBorder);
		refreshIfCurrent(hoverState);
	}

	public void setDisabledBorder(BackgroundDrawer disableBorder) {
		disabledState.setBorder(disableBorder);
		refreshIfCurrent(disabledState);
	}

	@Override
	protected void onAction() {
		if (listener != null && enabled) {
			long nowTime = TimeTool.monotonicMillis();
			Log.debug("ColorPanel", "点击 " + label.getText() + " id=" + view.getId() + " diff=" + (nowTime - lastClickTime));
			if (!StringUtils3.isEqual(keyBoardTag, "KeyBoardView")) {
				synchronized (this) {
					if (nowTime - lastClickTime < 300) {
						return;
					}
					lastClickTime = nowTime;
				}
				listener.onClick(view);
			} else {
				listener.onClick(view);
			}
		}
	}

	@Override
	public void onMousePress(MouseEventInfo event) {
		if (enabled) {
			super.onMousePress(event);
		}
	}

	@Override
	public void onClick(MouseEventInfo event) {
		if (enabled) {
			super.onClick(event);
		}
	}

	public void setFont(FontWrapper font) {
		this.label.setFont(font);
	}

	@Override
	public void onMouseEnter(MouseEventInfo event) {
		if (enabled) {
			super.onMouseEnter(event);
		}
	}

	@Override
	public void onMouseExit(MouseEventInfo event) {
		if (enabled) {
			super.onMouseExit(event);
		}
	}

	public TextContainer getLabel() {
		return label;
	}

	public void setEnabled(boolean enable) {
		if (enabled != enable) {
			this.enabled = enable;
			view.setCursor(enable ? 12 : 0);
			onStateChanged();
		}
	}

	/**
	 * Compares by reference against the last applied values held in the fields below. A null text
	 * or background colour leaves the previous one in place, but a null border is applied. Returns
	 * true if anything changed.
	 */
	private boolean applyState(ViewStyle state) {
		boolean needRePaint = false;
		//--accept text color--
		UiColor textColor = state.resolveTextColor(normalState);
		if (textColor != null && this.textColor != textColor) {
			this.textColor = textColor;
			label.setForegroundColor(textColor);
			needRePaint = true;
		}
		//--accept border color--  // 设置边框
		BackgroundDrawer border = state.resolveBorder(normalState);
		if (border != this.border) {
			this.border = border;
			view.getOutline().setBorderStyle(border);
			needRePaint = true;
		}
		//--accept background color--
		UiColor color = state.resolveBackgroundColor(normalState);
		if (color != null && this.color != color) {
			this.color = color;
			view.setBackgroundColor(color);
			needRePaint = true;
		}
		return needRePaint;
	}

	/**
	 * Last values pushed to the view, used by applyState to skip unchanged ones.
	 */
	private UiColor textColor;
	private UiColor color;
	private BackgroundDrawer border;
	/**
	 * When equal to "KeyBoardView", onAction skips the 300 ms throttle.
	 */
	private String keyBoardTag;

	/**
	 * Does not refresh by itself. It applies from the next state change.
	 */
	public void setHalfAlphaOnPress(boolean halfAlphaOnPress) {
		this.halfAlphaOnPress = halfAlphaOnPress;
	}

	public void setKeyBoardTag(String keyBoardTag) {
		this.keyBoardTag = keyBoardTag;
	}
}
