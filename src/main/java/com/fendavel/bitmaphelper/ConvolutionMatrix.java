/*
 * Holds a square kernel of doubles together with Factor and Offset, and applies a 3x3 kernel to a
 * bitmap. For each pixel, every colour channel is the weighted sum of its neighbourhood, divided
 * by Factor, plus Offset, clamped to 0 to 255, while alpha is copied from the centre pixel. The
 * output is a new bitmap of the same size and config. Its one-pixel border is never written, and
 * the source bitmap is recycled. setAll and applyConfig fill only the first SIZE by SIZE cells,
 * whatever size was passed to the constructor.
 */
package com.fendavel.bitmaphelper;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.lang.reflect.Array;

public class ConvolutionMatrix {
    
    public static final int SIZE = 3;
    

    /**
     * The first index is the horizontal offset and the second the vertical offset within the
     * window, matching how computeConvolution3x3 reads pixels.
     */
    public double[][] Matrix;
    public double Factor = 1;
    /**
     * Offset is added after the division by Factor, so the default of 1 lifts every channel by one
     * before clamping.
     */
    public double Offset = 1;
    
    /**
     * A Size below SIZE makes setAll and applyConfig throw ArrayIndexOutOfBoundsException, and
     * cells beyond SIZE are never used.
     */
    public ConvolutionMatrix(int Size) {
        Matrix = new double[Size][Size];
    }

	/**
	 * Set all cell to Value
	 * @param value
	 */
    public void setAll(double value) {
        for (int x = 0; x < SIZE; ++x) 
            for (int y = 0; y < SIZE; ++y)
                Matrix[x][y] = value;
    }

	/**
	 * Apply new config to Matrix
	 * @param config
	 */
    public void applyConfig(double[][] config) { 
        // config must be at least SIZE by SIZE, or the copy throws.
        for (int x = 0; x < SIZE; ++x)
            for(int y = 0; y < SIZE; ++y)
                Matrix[x][y] = config[x][y];
    }

	/**
	 * Apply convolution on a bitmap
	 * @return Processed bitmap
	 * @param source
	 * @param matrix
	 */
    public static Bitmap computeConvolution3x3(Bitmap source, ConvolutionMatrix matrix) {
        int width = source.getWidth();
        int height = source.getHeight();
        // The fresh bitmap starts fully transparent, and the border keeps that value because only
        // interior pixels are set.
        Bitmap result = Bitmap.createBitmap(width, height, source.getConfig());

        int[][] pixelMatrix = new int[SIZE][SIZE];
        int alpha = 0;
        
        double pixelRed = 0;
        double pixelGreen = 0;
        double pixelBlue = 0;
        
        int newRed = 0;
        int newGreen = 0;
        int newBlue = 0;
        
        // (x, y) is the window's top-left corner and the result goes to its centre. A 5x4 image
        // yields centres at x 1 to 3 and y 1 to 2, and an image narrower or shorter than 3 pixels
        // gets no writes.
        for (int y=0; y < height - 2; ++y) {
            for (int x=0; x < width - 2; ++x) {
                
                // get 3x3 pixel matrix
                for (int matrixRow = 0; matrixRow < SIZE; ++matrixRow)
                    for (int matrixCol = 0; matrixCol < SIZE; ++ matrixCol)
                        pixelMatrix[matrixRow][matrixCol] = source.getPixel(x + matrixRow, y + matrixCol);
                
                // get alpha of center pixel
                alpha = Color.alpha(pixelMatrix[1][1]);
                
                pixelRed = 0;
                pixelGreen = 0;
                pixelBlue = 0; 
                
                for (int matrixRow = 0; matrixRow < SIZE; ++matrixRow) 
                    for (int matrixCol = 0; matrixCol < SIZE; ++matrixCol) {
                        // The sums are kept as doubles, so fractional weights are not truncated.
                        pixelRed += Color.red(pixelMatrix[matrixRow][matrixCol]) * matrix.Matrix[matrixRow][matrixCol];
                        pixelGreen += Color.green(pixelMatrix[matrixRow][matrixCol]) * matrix.Matrix[matrixRow][matrixCol];
                        pixelBlue += Color.blue(pixelMatrix[matrixRow][matrixCol]) * matrix.Matrix[matrixRow][matrixCol];
                    }
                
                // With every weight 1, Factor 9 and Offset 1, nine pixels with red 100 give 900 /
                // 9 + 1 = 101. The cast truncates toward zero before clamping.
                newRed = (int)(pixelRed / matrix.Factor + matrix.Offset);
                
                if (newRed < 0) 
                    newRed = 0;
                else if (newRed > 255) 
                           newRed = 255;
                
                newGreen = (int)(pixelGreen / matrix.Factor + matrix.Offset);
                
                if (newGreen < 0) 
                    newGreen = 0;
                else if (newGreen > 255)
                           newGreen = 255;
                
                newBlue = (int)(pixelBlue / matrix.Factor + matrix.Offset);
                
                if (newBlue < 0) 
                    newBlue = 0;
                else if (newBlue > 255)
                           newBlue = 255;
                
                result.setPixel(x + 1, y + 1, Color.argb(alpha, newRed, newGreen, newBlue));
            }
        }
        
        // The source is recycled here, so callers must use only the returned bitmap.
        source.recycle();
        
        return result;
    }
    
}
