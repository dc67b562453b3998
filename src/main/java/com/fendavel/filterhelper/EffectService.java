/*
 * Supplies the fixed catalogue of local photo filters, each pairing a display label with a
 * GPUImageFilterTools filter type. One shared instance is handed out through getInst, and every
 * call to getLocalFilters builds a new list in the same order.
 */
package com.fendavel.filterhelper;

import java.util.ArrayList;
import java.util.List;

import com.fendavel.filterhelper.GPUImageFilterTools.FilterType;

public class EffectService {

	/**
	 * Stays null until the first getInst call creates the single instance.
	 */
	private static EffectService mInstance;

	/**
	 * Checks for null both outside and inside the class lock, so threads that race on the first
	 * call still end up with one instance, and later calls skip the lock.
	 */
	public static EffectService getInst() {
		if (mInstance == null) {
			synchronized (EffectService.class) {
				if (mInstance == null) {
					mInstance = new EffectService();
				}
			}
		}
		return mInstance;
	}

	private EffectService() {

	}

	/**
	 * Builds a new ArrayList on each call, so a caller can reorder or trim its copy without
	 * affecting later callers; the list holds 32 entries in a fixed order, and every entry gets 0
	 * as its third argument.
	 */
	public List<FilterEffect> getLocalFilters() {
		List<FilterEffect> l = new ArrayList<FilterEffect>();
		// NORMAL goes first, so index 0 is the unfiltered choice.
		l.add(new FilterEffect("原始", FilterType.NORMAL, 0));
		l.add(new FilterEffect("1977", FilterType.IF1977, 0));
		l.add(new FilterEffect("Amaro", FilterType.IFAmaroFilter, 0));
		l.add(new FilterEffect("Brannan", FilterType.IFBrannanFilter, 0));
		l.add(new FilterEffect("Earlybird", FilterType.IFEarlybirdFilter, 0));
		l.add(new FilterEffect("Hefe", FilterType.IFHefeFilter, 0));
		l.add(new FilterEffect("Hudson", FilterType.IFHudsonFilter, 0));
		l.add(new FilterEffect("Inkwell", FilterType.IFInkwellFilter, 0));
		l.add(new FilterEffect("Lomo", FilterType.IFLomoFilter, 0));
		l.add(new FilterEffect("LordKelvin", FilterType.IFLordKelvinFilter, 0));
		l.add(new FilterEffect("Nashville", FilterType.IFNashvilleFilter, 0));
		l.add(new FilterEffect("Rise", FilterType.I_RISE, 0));
		l.add(new FilterEffect("SIERRA", FilterType.I_SIERRA, 0));
		l.add(new FilterEffect("SUTRO", FilterType.I_SUTRO, 0));
		l.add(new FilterEffect("TOASTER", FilterType.I_TOASTER, 0));
		l.add(new FilterEffect("VALENCIA", FilterType.I_VALENCIA, 0));
		l.add(new FilterEffect("WALDEN", FilterType.I_WALDEN, 0));
		l.add(new FilterEffect("XPROII", FilterType.I_XPROII, 0));
		
		// The 14 ACV-based entries follow the 17 named filter types, which puts them at indices 18
		// to 31.
		l.add(new FilterEffect("暧昧", FilterType.ACV_AIMEI, 0));
		l.add(new FilterEffect("淡蓝", FilterType.ACV_DANLAN, 0));
		l.add(new FilterEffect("蛋黄", FilterType.ACV_DANHUANG, 0));
		l.add(new FilterEffect("复古", FilterType.ACV_FUGU, 0));
		l.add(new FilterEffect("高冷", FilterType.ACV_GAOLENG, 0));
		l.add(new FilterEffect("怀旧", FilterType.ACV_HUAIJIU, 0));
		l.add(new FilterEffect("胶片", FilterType.ACV_JIAOPIAN, 0));
		l.add(new FilterEffect("可爱", FilterType.ACV_KEAI, 0));
		l.add(new FilterEffect("落寞", FilterType.ACV_LOMO, 0));
		l.add(new FilterEffect("加强", FilterType.ACV_MORENJIAQIANG, 0));
		l.add(new FilterEffect("暖心", FilterType.ACV_NUANXIN, 0));
		l.add(new FilterEffect("清新", FilterType.ACV_QINGXIN, 0));
		l.add(new FilterEffect("日系", FilterType.ACV_RIXI, 0));
		l.add(new FilterEffect("温暖", FilterType.ACV_WENNUAN, 0));
		return l;
	}

}
