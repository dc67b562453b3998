// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter (gpuimage-library 1.x): reads no curves, as nothing is rendered.
package jp.co.cyberagent.android.gpuimage;

import java.io.IOException;
import java.io.InputStream;

/**
 * Tone curves given by a Photoshop .acv file.
 */
public class GPUImageToneCurveFilter extends GPUImageFilter {

    /** Closes the stream of the curve file without reading it. */
    public void setFromCurveFileInputStream(InputStream input) {
        try {
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
