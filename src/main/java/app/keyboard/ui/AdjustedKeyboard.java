package app.keyboard.ui;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public class AdjustedKeyboard extends Keyboard {

	public int keyboardHeight;
	/**
	 * Only sets rowHeight: a fifth of the height for the five-row letters of languages 21, 37 and
	 * 44, a quarter for every other keyboard.
	 * It returns its input unchanged.
	 */
	private int convertKeyboardHeightToKeyHeight(int height, int mode)
	{
		int langCode;
		if (mode == 0) {
			if ((langCode = AppSettings.langCode) != 37 &&
					langCode != 21 && langCode != 44) {
				rowHeight = height / 4;
			} else {
				rowHeight = height / 5;
			}
		}else {
			rowHeight = height / 4;
		}
		return	height;
	}

	public int rowHeight;
	public int rowGap;
	public int currentY;
	public AdjustedKeyboard(Context context, int layoutID, int height, int mode) {
		super(context, layoutID);
		this.keyboardHeight = height;
		try {
			convertKeyboardHeightToKeyHeight(keyboardHeight, mode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Example: height 1000 with a fifth gives rowHeight 200 and rowGap 18. rowHeight then becomes
		// 200 − 12 = 188.
		rowGap = rowHeight /11;
		rowHeight = (rowHeight-((int)(rowGap/1.5)));

		setKeyHeight(rowHeight);

	}

	@Override
	public int getHeight() {
		return keyboardHeight;
	}

	@Override
	public void setKeyHeight(int height) {
		// Keys at y 0 stay in place. A key whose y exceeds the previous row's original y starts a
		// row 206 lower (188+18). currentY is a field and is never reset, so repeated calls keep
		// moving rows down.
		int prevY = 0;
		for (Key key : getKeys()) {
			try {
				key.height = height;

				if(key.y == 0) continue;
				// each new row moves down by one row height plus gap
				if(key.y - prevY > 0) {
					currentY = currentY+rowHeight+rowGap;
					prevY = key.y;
				}
				key.y = currentY;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.setKeyHeight(height);
	}


}
