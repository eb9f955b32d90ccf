/*
 * Blurs bitmaps in three ways, always working on a copy of the input. blurBitmap shrinks the image
 * to 40% and runs RenderScript's ScriptIntrinsicBlur at a fixed radius. blurBitmapWithRadius runs
 * the same intrinsic at full size with the caller's radius. stackBlur is a pure-Java blur with two
 * passes, one horizontal and one vertical, using triangular weights and a lookup table for
 * division. The RenderScript paths take their context from AppContext.get() and destroy the
 * RenderScript context when they finish.
 */
package com.prisavia.location.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import app.AppContext;

public class BitmapBlur {

    /**
     * Scale applied to both sides before blurring, for example 1080x1920 becomes 432x768. The
     * returned bitmap keeps this reduced size.
     */
    public static final float DOWNSCALE_RATIO = 0.4f;
    /**
     * ScriptIntrinsicBlur accepts radii up to 25, and 23 sits just inside that limit.
     */
    public static final float BLUR_RADIUS = 23f;

    public static Bitmap blurBitmap(Bitmap source) {
        Context context = AppContext.get();
        RenderScript rs = null;
        try {
            // Math.round can give 0 for a side shorter than 2 px, for example 1 × 0.4 = 0.4 → 0.
            // createScaledBitmap then throws, and the catch returns the source.
            int width = Math.round(source.getWidth() * DOWNSCALE_RATIO);
            int height = Math.round(source.getHeight() * DOWNSCALE_RATIO);

            // filter=false samples the nearest pixel when shrinking rather than interpolating.
            Bitmap inputBitmap = Bitmap.createScaledBitmap(source, width, height, false);
            Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

            rs = RenderScript.create(context);
            // U8_4 means four 8-bit channels, which matches ARGB_8888 pixel data.
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
            Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

            blur.setRadius(BLUR_RADIUS);
            blur.setInput(tmpIn);
            // forEach writes the blurred pixels into tmpOut, and copyTo then copies them back into
            // outputBitmap.
            blur.forEach(tmpOut);
            tmpOut.copyTo(outputBitmap);

            return outputBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        } finally {
            // The finally block also runs after the successful return above, so the context is
            // released on every path.
            if (rs != null) {
                rs.destroy(); // with the context go the script and the allocations made in it
            }
        }
        // The fallback result is the original bitmap, not a copy.
        return source;
    }

    @SuppressLint("NewApi")
    public static Bitmap blurBitmapWithRadius(Bitmap bitmap, int radius) {
        Context context = AppContext.get();
        if (bitmap == null) {
            return null;
        }
        // A mutable copy with the same config serves as the output target, so the input bitmap is
        // never written.
        Bitmap outputBitmap = bitmap.copy(bitmap.getConfig(), true);
        RenderScript rs = RenderScript.create(context);
        Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        // The output allocation takes the input's type, so its size and element match the input.
        Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());

        ScriptIntrinsicBlur mScriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        mScriptIntrinsicBlur.setRadius(radius);
        mScriptIntrinsicBlur.setInput(tmpIn);
        mScriptIntrinsicBlur.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        rs.destroy(); // with the context go the script and the allocations made in it

        return outputBitmap;
    }

    // Stack Blur：先按行、再按列做加权滑动平均，保留原透明度
    public static Bitmap stackBlur(Bitmap sentBitmap, int radius) {
        AppContext.get();
        Bitmap bitmap;
        int w;
        int h;
        int[] pix;
        int wm;
        int hm;
        int div;
        int[] r;
        int[] g;
        int[] b;
        int[] vMin;
        int divSum;
        int dvLength;
        try {
            try {
                // If copying runs out of memory, the unblurred original is returned instead.
                bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return sentBitmap;
            }
            // This check runs after the copy, so a radius of 0 or less still allocates a copy and
            // then returns null.
            if (radius < 1) {
                return null;
            }
            w = bitmap.getWidth();
            h = bitmap.getHeight();
            int wh = w * h;
            pix = new int[wh];
            bitmap.getPixels(pix, 0, w, 0, 0, w, h);
            wm = w - 1;
            hm = h - 1;
            // div is the window width, for example radius 2 gives a window of 5 pixels.
            div = radius + radius + 1;
            r = new int[wh];
            g = new int[wh];
            b = new int[wh];
            vMin = new int[Math.max(w, h)];
            // (div + 1) >> 1 equals radius + 1, and its square is the sum of the triangular
            // weights. For radius 1 the weights are 1,2,1, giving a sum of 4 = 2².
            int halfDiv = div + 1 >> 1;
            divSum = halfDiv * halfDiv;
            // The largest weighted sum of one channel is 255 × divSum, so a table of divSum × 256
            // entries covers every sum.
            dvLength = divSum * 256;
        } catch (Exception e) {
            return null;
        }
        try {
            int[] dv = new int[dvLength];
            for (int i = 0; i < dvLength; i++) {
                // A precomputed quotient replaces a division per channel per pixel.
                dv[i] = i / divSum;
            }
            // A ring buffer holds the RGB values of the div pixels currently in the window, and
            // stackPointer marks the centre slot.
            int[][] stack = new int[div][3];
            // r1 is the weight of the centre pixel. Weights fall by 1 per step outward, down to 1
            // at the window edge.
            int r1 = radius + 1;
            int yi = 0;
            int yw = 0;
            for (int y = 0; y < h; y++) {
                int rSum = 0;
                int gSum = 0;
                int bSum = 0;
                int rOutSum = 0;
                int gOutSum = 0;
                int bOutSum = 0;
                int rInSum = 0;
                int gInSum = 0;
                int bInSum = 0;
                for (int i = -radius; i <= radius; i++) {
                    // Indices are clamped to [0, wm], so positions left of the row start repeat
                    // pixel 0 and positions past the row end repeat the last pixel.
                    int p = pix[yi + Math.min(wm, Math.max(i, 0))];
                    int[] sir = stack[i + radius];
                    sir[0] = (p & 0xff0000) >> 16;
                    sir[1] = (p & 0xff00) >> 8;
                    sir[2] = p & 0xff;
                    int rbs = r1 - Math.abs(i);
                    rSum += sir[0] * rbs;
                    gSum += sir[1] * rbs;
                    bSum += sir[2] * rbs;
                    // inSum holds the right half of the window, which is still gaining weight.
                    // outSum holds the centre and the left half, which lose weight as the window
                    // slides.
                    if (i > 0) {
                        rInSum += sir[0];
                        gInSum += sir[1];
                        bInSum += sir[2];
                    } else {
                        rOutSum += sir[0];
                        gOutSum += sir[1];
                        bOutSum += sir[2];
                    }
                }
                int stackPointer = radius;
                for (int x = 0; x < w; x++) {
                    // Writes this pixel's blurred channels into the intermediate r/g/b arrays that
                    // the vertical pass reads.
                    r[yi] = dv[rSum];
                    g[yi] = dv[gSum];
                    b[yi] = dv[bSum];
                    // Sliding one step drops 1 from the weight of every left-half pixel, so their
                    // total comes off the weighted sum.
                    rSum -= rOutSum;
                    gSum -= gOutSum;
                    bSum -= bOutSum;
                    // The oldest slot leaves the window. Its value comes out of outSum, and the
                    // slot is then reused for the incoming pixel.
                    int[] sir = stack[(stackPointer - radius + div) % div];
                    rOutSum -= sir[0];
                    gOutSum -= sir[1];
                    bOutSum -= sir[2];
                    if (y == 0) {
                        // The incoming index depends only on x, so it is computed on the first row
                        // and cached for every row after.
                        vMin[x] = Math.min(x + radius + 1, wm);
                    }
                    int p = pix[yw + vMin[x]];
                    sir[0] = (p & 0xff0000) >> 16;
                    sir[1] = (p & 0xff00) >> 8;
                    sir[2] = p & 0xff;
                    rInSum += sir[0];
                    gInSum += sir[1];
                    bInSum += sir[2];
                    // Each right-half pixel gains 1 weight, and this includes the pixel that just
                    // entered.
                    rSum += rInSum;
                    gSum += gInSum;
                    bSum += bInSum;
                    // The pixel that becomes the new centre moves from the in half to the out
                    // half.
                    stackPointer = (stackPointer + 1) % div;
                    sir = stack[stackPointer % div];
                    rOutSum += sir[0];
                    gOutSum += sir[1];
                    bOutSum += sir[2];
                    rInSum -= sir[0];
                    gInSum -= sir[1];
                    bInSum -= sir[2];
                    yi++;
                }
                yw += w;
            }
            // The vertical pass reads the horizontally blurred r/g/b values column by column and
            // writes the final result into pix.
            for (int x = 0; x < w; x++) {
                int rSum = 0;
                int gSum = 0;
                int bSum = 0;
                int rOutSum = 0;
                int gOutSum = 0;
                int bOutSum = 0;
                int rInSum = 0;
                int gInSum = 0;
                int bInSum = 0;
                // yp starts radius rows above the top. max(0, yp) makes those positions repeat row
                // 0.
                int yp = -radius * w;
                for (int i = -radius; i <= radius; i++) {
                    yi = Math.max(0, yp) + x;
                    int[] sir = stack[i + radius];
                    sir[0] = r[yi];
                    sir[1] = g[yi];
                    sir[2] = b[yi];
                    int rbs = r1 - Math.abs(i);
                    rSum += r[yi] * rbs;
                    gSum += g[yi] * rbs;
                    bSum += b[yi] * rbs;
                    if (i > 0) {
                        rInSum += sir[0];
                        gInSum += sir[1];
                        bInSum += sir[2];
                    } else {
                        rOutSum += sir[0];
                        gOutSum += sir[1];
                        bOutSum += sir[2];
                    }
                    // yp stops advancing once i reaches hm, so window rows below the image repeat
                    // the last row when the radius exceeds the height.
                    if (i < hm) {
                        yp += w;
                    }
                }
                int stackPointer = radius;
                yi = x;
                for (int y = 0; y < h; y++) {
                    // ~0xffffff keeps only the alpha byte of the original pixel, so transparency
                    // is unchanged and only RGB is replaced.
                    pix[yi] = pix[yi] & ~0xffffff | dv[rSum] << 16 | dv[gSum] << 8 | dv[bSum];
                    rSum -= rOutSum;
                    gSum -= gOutSum;
                    bSum -= bOutSum;
                    int[] sir = stack[(stackPointer - radius + div) % div];
                    rOutSum -= sir[0];
                    gOutSum -= sir[1];
                    bOutSum -= sir[2];
                    if (x == 0) {
                        // vMin holds the row offset of the incoming row, clamped to the last row,
                        // and is computed once in column 0.
                        vMin[y] = Math.min(y + r1, hm) * w;
                    }
                    int p = vMin[y] + x;
                    sir[0] = r[p];
                    sir[1] = g[p];
                    sir[2] = b[p];
                    rInSum += sir[0];
                    gInSum += sir[1];
                    bInSum += sir[2];
                    rSum += rInSum;
                    gSum += gInSum;
                    bSum += bInSum;
                    stackPointer = (stackPointer + 1) % div;
                    sir = stack[stackPointer];
                    rOutSum += sir[0];
                    gOutSum += sir[1];
                    bOutSum += sir[2];
                    rInSum -= sir[0];
                    gInSum -= sir[1];
                    bInSum -= sir[2];
                    yi += w;
                }
            }
            // The pixels are written back onto the mutable copy, so sentBitmap is left unchanged.
            bitmap.setPixels(pix, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (Exception e) {
            // Any exception during the passes yields null rather than a partly blurred bitmap.
            return null;
        }
    }
}
