/*
 * Maps each effect type to a newly built GPUImage filter. createFilterForType switches on the
 * type. For the IF and I_ types it chains stock colour filters through group(), often ending with
 * vignette(). For an ACV_ type it loads a tone curve from the app's assets through toneCurve().
 * NORMAL gives a plain GPUImageFilter, which draws the image unchanged.
 */
package com.fendavel.filterhelper;

import android.content.Context;
import android.graphics.PointF;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * Builds the GPUImage filter for each effect of EffectService's list.
 */
public class GPUImageFilterTools {

    /**
     * The switch below matches these names one by one. A type added here without a case falls to
     * default and gets the unchanged filter.
     */
    public enum FilterType {
        NORMAL, IF1977, IFAmaroFilter, IFBrannanFilter, IFEarlybirdFilter, IFHefeFilter, IFHudsonFilter,
        IFInkwellFilter, IFLomoFilter, IFLordKelvinFilter, IFNashvilleFilter, I_RISE, I_SIERRA, I_SUTRO,
        I_TOASTER, I_VALENCIA, I_WALDEN, I_XPROII, ACV_AIMEI, ACV_DANLAN, ACV_DANHUANG, ACV_FUGU,
        ACV_GAOLENG, ACV_HUAIJIU, ACV_JIAOPIAN, ACV_KEAI, ACV_LOMO, ACV_MORENJIAQIANG, ACV_NUANXIN,
        ACV_QINGXIN, ACV_RIXI, ACV_WENNUAN
    }

    /**
     * Returns a new filter on every call. The IF and I_ types are groups of stock filters; an ACV_
     * type is a tone curve read from assets/acv/, e.g. ACV_AIMEI from acv/aimei.acv.
     */
    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        switch (type) {
            case IF1977:
                // A group runs its filters in the listed order, each one working on the previous
                // one's output. In these filters 1.0 leaves a value unchanged, so this is a
                // contrast boost, then a saturation boost, then red up and green down.
                return group(new GPUImageContrastFilter(1.1f), new GPUImageSaturationFilter(1.2f),
                        new GPUImageRGBFilter(1.1f, 0.95f, 1.0f));
            case IFAmaroFilter:
                return group(new GPUImageBrightnessFilter(0.05f), new GPUImageContrastFilter(1.1f),
                        new GPUImageSaturationFilter(1.2f), vignette(0.4f));
            case IFBrannanFilter:
                return group(new GPUImageSepiaFilter(0.3f), new GPUImageContrastFilter(1.3f));
            case IFEarlybirdFilter:
                return group(new GPUImageSepiaFilter(0.4f), new GPUImageSaturationFilter(0.8f), vignette(0.35f));
            case IFHefeFilter:
                return group(new GPUImageContrastFilter(1.3f), new GPUImageSaturationFilter(1.3f), vignette(0.4f));
            case IFHudsonFilter:
                return group(new GPUImageRGBFilter(0.9f, 1.0f, 1.15f), new GPUImageBrightnessFilter(0.05f),
                        vignette(0.45f));
            case IFInkwellFilter:
                return group(new GPUImageGrayscaleFilter(), new GPUImageContrastFilter(1.2f));
            case IFLomoFilter:
                return group(new GPUImageContrastFilter(1.4f), new GPUImageSaturationFilter(1.3f), vignette(0.25f));
            case IFLordKelvinFilter:
                return group(new GPUImageRGBFilter(1.2f, 1.0f, 0.8f), new GPUImageSaturationFilter(1.1f));
            case IFNashvilleFilter:
                // Intensity 1.0 applies the 4x4 matrix in full. The last row and column are
                // identity, so alpha passes through untouched.
                return group(new GPUImageColorMatrixFilter(1.0f, new float[] {
                        1.1f, 0.0f, 0.0f, 0.0f,
                        0.0f, 1.0f, 0.0f, 0.0f,
                        0.05f, 0.0f, 0.85f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f }), new GPUImageContrastFilter(1.1f));
            case I_RISE:
                return group(new GPUImageBrightnessFilter(0.08f), new GPUImageSepiaFilter(0.15f));
            case I_SIERRA:
                // Contrast and saturation below 1.0 soften the photo, where most other types boost
                // them.
                return group(new GPUImageContrastFilter(0.9f), new GPUImageSaturationFilter(0.85f), vignette(0.4f));
            case I_SUTRO:
                return group(new GPUImageSepiaFilter(0.3f), new GPUImageSaturationFilter(0.6f), vignette(0.3f));
            case I_TOASTER:
                return group(new GPUImageRGBFilter(1.2f, 1.0f, 0.85f), new GPUImageContrastFilter(1.2f),
                        vignette(0.35f));
            case I_VALENCIA:
                return group(new GPUImageSepiaFilter(0.2f), new GPUImageContrastFilter(1.05f));
            case I_WALDEN:
                return group(new GPUImageRGBFilter(1.05f, 1.05f, 0.85f), new GPUImageBrightnessFilter(0.08f));
            case I_XPROII:
                return group(new GPUImageContrastFilter(1.3f), new GPUImageRGBFilter(1.05f, 1.0f, 0.9f),
                        vignette(0.3f));
            case ACV_AIMEI:
            case ACV_DANLAN:
            case ACV_DANHUANG:
            case ACV_FUGU:
            case ACV_GAOLENG:
            case ACV_HUAIJIU:
            case ACV_JIAOPIAN:
            case ACV_KEAI:
            case ACV_LOMO:
            case ACV_MORENJIAQIANG:
            case ACV_NUANXIN:
            case ACV_QINGXIN:
            case ACV_RIXI:
            case ACV_WENNUAN:
                return toneCurve(context, "acv/" + type.name().substring(4).toLowerCase(Locale.US) + ".acv");
            case NORMAL:
            // NORMAL shares the default branch, so it and any type without a case get the same
            // filter.
            default:
                return new GPUImageFilter();
        }
    }

    private static GPUImageFilter group(GPUImageFilter... filters) {
        // Arrays.asList wraps the varargs array directly, and the group keeps the argument order
        // as its processing order.
        return new GPUImageFilterGroup(Arrays.asList(filters));
    }

    /** Black edges darkening from start (distance from the center) to 0.75. */
    private static GPUImageFilter vignette(float start) {
        // The centre (0.5, 0.5) is the middle of the image in texture coordinates. The corners lie
        // about 0.71 from it, under the 0.75 end, so even the corners never turn fully black.
        return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[] {0.0f, 0.0f, 0.0f}, start, 0.75f);
    }

    /** A curve file that can't be opened gives a tone curve filter without curves. */
    private static GPUImageFilter toneCurve(Context context, String assetPath) {
        GPUImageToneCurveFilter filter = new GPUImageToneCurveFilter();
        try {
            filter.setFromCurveFileInputStream(context.getAssets().open(assetPath));
        } catch (IOException e) {
            // The failure is only printed, so the caller cannot tell an unloaded curve from a
            // loaded one.
            e.printStackTrace();
        }
        return filter;
    }
}
