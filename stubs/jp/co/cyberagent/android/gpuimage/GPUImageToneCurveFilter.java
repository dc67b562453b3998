// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter (gpuimage-library 1.x): reads the curve points of a Photoshop .acv file; renders nothing.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Tone curves given as control points, x = input and y = output, both 0..1.
 */
public class GPUImageToneCurveFilter extends GPUImageFilter {

    /** The curves in file order: RGB composite, red, green, blue. */
    private PointF[][] mCurves = new PointF[0][];

    /**
     * Reads a Photoshop .acv file and closes the stream: big-endian shorts giving the version,
     * the number of curves, then per curve the number of points and each point as output, input
     * (0..255).
     */
    public void setFromCurveFileInputStream(InputStream input) {
        try {
            DataInputStream in = new DataInputStream(input);
            in.readShort();
            PointF[][] curves = new PointF[in.readShort()][];
            for (int i = 0; i < curves.length; i++) {
                curves[i] = new PointF[in.readShort()];
                for (int j = 0; j < curves[i].length; j++) {
                    float y = in.readShort() / 255f;
                    float x = in.readShort() / 255f;
                    curves[i][j] = new PointF(x, y);
                }
            }
            in.close();
            mCurves = curves;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
