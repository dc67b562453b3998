/*
 * Holds picker settings with these defaults: at least 2 and at most 9 selections, layout number 1,
 * and a close icon and a bottom height given as resource ids. selectionLimit and LayoutNo are
 * static, so setting them through any instance changes what every instance reads. The other values
 * belong to each instance.
 */
package com.fendavel.util;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

import com.fendavel.nocropinstapic.R;

public class Config {

	public void setSelectedCloseImage(@DrawableRes int selectedCloseImage) {
		// A value of zero or below is rejected with IllegalArgumentException, and the previous id
		// is kept.
		if (selectedCloseImage <= 0) {
			throw new IllegalArgumentException("Invalid value for selectedCloseImage");
		}

		this.selectedCloseImage = selectedCloseImage;
	}

	public void setSelectedBottomHeight(@DimenRes int selectedBottomHeight) {
		if (selectedBottomHeight <= 0) {
			throw new IllegalArgumentException("Invalid value for selectedBottomHeight");
		}

		this.selectedBottomHeight = selectedBottomHeight;
	}


	public int getSelectedBottomHeight() {
		return selectedBottomHeight;
	}

	public int getSelectionLimit() {
		return selectionLimit;
	}

	public void setSelectionLimit(int selectionLimit) {
		Config.selectionLimit = selectionLimit;
	}

	public int getSelectionMin() {
		return selectionMin;
	}

	public void setSelectionMin(int selectionMin) {
		this.selectionMin = selectionMin;
	}

	private int selectionMin = 2;

	private static int LayoutNo = 1;

	public int getLayoutNo() {
		return LayoutNo;
	}

	public void setLayoutNo(int LayoutNo) {
		Config.LayoutNo = LayoutNo;
	}




	private int selectedCloseImage = R.drawable.ic_clear;

	private int selectedBottomHeight = R.dimen.picker_selected_image_height;
	private static int selectionLimit = 9;
	public int getSelectedCloseImage() {
		return selectedCloseImage;
	}




}
