/*
 * Reads a QR code from an image. With a PURE_BARCODE hint, d samples the module grid straight from
 * the outer black corners, using e to size one module, and the result carries no points. Otherwise
 * l6.c_2 supplies both the grid and the points. Either grid goes to the e_2 held in field a, and
 * its output and the points become a q_2 tagged QR_CODE. Byte segments, error-correction level and
 * structured-append data are attached only when present.
 */
package j6;

import java.util.List;
import java.util.Map;

import k5.c_2;
import k5.h_2;
import k5.m_2;
import k5.o_2;
import k5.q_2;
import k5.r_2;
import k5.s_2;

import k6.e_2;
import k6.i_2;

import r5.g_2;

public class a_2 implements o_2 {

   /**
    * A shared empty array used as the point list for pure decoding.
    */
   private static final s_2[] b = new s_2[0];
   private final e_2 a;


   public a_2() {
      this.a = new e_2();
   }


   @Override
   public q_2 a(c_2 image) throws h_2, m_2 {
      // Passes null hints, so this path always goes through the detector.
      return b(image, null);
   }


   @Override
   public void c() {
   }


   @Override
   public final q_2 b(c_2 image, Map<k5.e_2, ?> hints)
       throws h_2, m_2 {

      s_2[] points;
      r5.e_2 decoderResult;
      if (hints != null && hints.containsKey(k5.e_2.PURE_BARCODE)) {
          r5.b_2 bits = d(image.a());
          decoderResult = this.a.c(bits, hints);
          points = b;
      }
      else {
          g_2 detectorResult = (new l6.c_2(image.a())).e(hints);
          decoderResult = this.a.c(detectorResult.a(), hints);
          points = detectorResult.b();
      }

      // When decoderResult.d() is an i_2, it receives the points before the result is built.
      if (decoderResult.d() instanceof i_2) {
         ((i_2)decoderResult.d()).a(points);
      }

      q_2 result = new q_2(decoderResult.h(), decoderResult.e(), points, k5.a_2.QR_CODE);
      List<byte[]> byteSegments = decoderResult.a();
      if (byteSegments != null) {
          result.h(r_2.BYTE_SEGMENTS, byteSegments);
      }

      String ecLevel = decoderResult.b();
      if (ecLevel != null) {
          result.h(r_2.ERROR_CORRECTION_LEVEL, ecLevel);
      }

      // Sequence and parity are attached together, and only when decoderResult.i() is true.
      if (decoderResult.i()) {
          result.h(r_2.STRUCTURED_APPEND_SEQUENCE, decoderResult.g());
          result.h(r_2.STRUCTURED_APPEND_PARITY, decoderResult.f());
      }

      return result;
   }

   /**
    * Treats the whole image as a bare code: it finds the corners, estimates module size, derives
    * the grid dimension and samples each module's centre; every failure throws via m_2.a().
    */
   private static r5.b_2 d(r5.b_2 image) throws m_2 {
      int[] leftTopBlack = image.o();
      int[] rightBottomBlack = image.i();
      if (leftTopBlack != null && rightBottomBlack != null) {
         float moduleSize = e(leftTopBlack, image);
         int top = leftTopBlack[1];
         int bottom = rightBottomBlack[1];
         int left = leftTopBlack[0];
         int right = rightBottomBlack[0];
         if (left < right && top < bottom) {
            // A non-square box is forced square by using the height for the width; if the new
            // right edge falls outside the image, decoding fails.
            if (bottom - top != right - left) {
               right = left + (bottom - top);
               if (right >= image.p()) {
                  throw m_2.a();
               }
            }

            // Example: left 10, right 93 and moduleSize 4 give 84 / 4 = 21, so a 21x21 grid.
            int matrixWidth = Math.round((right - left + 1) / moduleSize);
            int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
            if (matrixWidth > 0 && matrixHeight > 0) {
               if (matrixHeight != matrixWidth) {
                  throw m_2.a();
               }

               // Sampling starts half a module in, so each read lands near a module centre; in the
               // example nudge is 2 and columns are read at 12, 16 … 92.
               int nudge = (int) (moduleSize / 2.0F);
               int newTomSquare = top + nudge;
               int nudgeLeft = left + nudge;
               // The last sample is 20 * 4 + 12 = 92, one pixel left of 93, so the overshoot is -1
               // and nothing shifts; a positive overshoot of up to nudge moves the origin back,
               // and a larger one fails.
               int nudgedTooFarRight = (int) ((matrixWidth - 1) * moduleSize) + nudgeLeft - right;
               if (nudgedTooFarRight > 0) {
                  if (nudgedTooFarRight > nudge) {
                     throw m_2.a();
                  }

                  nudgeLeft -= nudgedTooFarRight;
               }

               int nudgedTooFarUp = (int) ((matrixHeight - 1) * moduleSize) + newTomSquare - bottom;
               if (nudgedTooFarUp > 0) {
                  if (nudgedTooFarUp > nudge) {
                     throw m_2.a();
                  }

                  newTomSquare -= nudgedTooFarUp;
               }

               r5.b_2 bits = new r5.b_2(matrixWidth, matrixHeight);
               for (int y = 0; y < matrixHeight; y++) {
                  int iOffset = newTomSquare + (int) (y * moduleSize);
                  for (int x = 0; x < matrixWidth; x++) {
                     if (image.h(nudgeLeft + (int) (x * moduleSize), iOffset)) {
                        bits.r(x, y);
                     }
                  }
               }

               return bits;
            } else {
               throw m_2.a();
            }
         } else {
            throw m_2.a();
         }
      } else {
         throw m_2.a();
      }
   }

   /**
    * Walks diagonally from the top-left black pixel and stops at the fifth colour change; the
    * corner finder pattern spans 7 modules in the ratio 1:1:3:1:1, so the distance divided by 7 is
    * one module. For example, 28 pixels give 4.0, and reaching an image edge fails.
    */
   private static float e(int[] leftTopBlack, r5.b_2 image) throws m_2 {
      int imageHeight = image.m();
      int imageWidth = image.p();
      int x = leftTopBlack[0];
      int y = leftTopBlack[1];
      boolean inBlack = true;
      int transitions = 0;

      while (x < imageWidth && y < imageHeight) {
         if (inBlack != image.h(x, y)) {
            ++transitions;
            if (transitions == 5) {
               break;
            }

            inBlack = !inBlack;
         }

         ++x;
         ++y;
      }

      if (x != imageWidth && y != imageHeight) {
         return (x - leftTopBlack[0]) / 7.0F;
      } else {
         throw m_2.a();
      }
   }
}
