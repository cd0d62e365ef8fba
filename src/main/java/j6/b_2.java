/*
 * Encodes a string as a QR bit matrix. a checks its arguments and reads the ERROR_CORRECTION and
 * MARGIN hints, c_2.n builds the code, and b scales its matrix by a whole-number factor and
 * centres it in an output at least as large as requested.
 */
package j6;

import java.util.Map;

import k5.g_2;
import k5.u_2;
import k5.v_2;

import m6.c_2;
import m6.f_2;

public final class b_2 implements u_2 {
   /**
    * Example: a 21-module matrix, quiet zone 4 and a 200x200 request give qrWidth 29, multiple 200
    * / 29 = 6 and leftPadding (200 - 126) / 2 = 37, so the margin comes from centring. A request
    * smaller than 29 is raised to 29, with multiple 1.
    */
   private static r5.b_2 b(f_2 code, int width, int height, int quietZone) {
       m6.b_2 matrix = code.a();
      if (matrix == null) {
         throw new IllegalStateException();
      }

      int matrixWidth = matrix.e();
      int matrixHeight = matrix.d();
      int qrWidth = matrixWidth + (quietZone << 1);
      int qrHeight = matrixHeight + (quietZone << 1);

      int outputWidth = Math.max(width, qrWidth);
      int outputHeight = Math.max(height, qrHeight);
      int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
      int leftPadding = (outputWidth - matrixWidth * multiple) / 2;
      int topPadding = (outputHeight - matrixHeight * multiple) / 2;

      r5.b_2 output = new r5.b_2(outputWidth, outputHeight);

      for (int inputY = 0; inputY < matrixHeight; ++inputY) {
         for (int inputX = 0; inputX < matrixWidth; ++inputX) {
            if (matrix.b(inputX, inputY) == 1) {
               // Each set module becomes a block of multiple by multiple pixels, and topPadding
               // moves down one block per row.
               output.s(leftPadding + inputX * multiple, topPadding, multiple, multiple);
            }
         }

         topPadding += multiple;
      }

      return output;
   }

   @Override
   public r5.b_2 a(String contents, k5.a_2 format, int width, int height, Map<g_2, ?> hints)
      throws v_2 {
      if (contents.isEmpty()) {
         throw new IllegalArgumentException("Found empty contents");
      }

      if (format != k5.a_2.QR_CODE) {
         throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
      }

      if (width < 0 || height < 0) {
         throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
      }

      // The defaults are level L and a 4-module margin. Hint values are read through toString, so
      // enums and strings both work, and bad values throw from valueOf or parseInt.
      k6.f_2 errorCorrectionLevel = k6.f_2.L;
      int quietZone = 4;
      if (hints != null) {
         if (hints.containsKey(g_2.ERROR_CORRECTION)) {
            errorCorrectionLevel = k6.f_2.valueOf(hints.get(g_2.ERROR_CORRECTION).toString());
         }

         if (hints.containsKey(g_2.MARGIN)) {
            quietZone = Integer.parseInt(hints.get(g_2.MARGIN).toString());
         }
      }

      f_2 code = c_2.n(contents, errorCorrectionLevel, hints);
      return b(code, width, height, quietZone);
   }
}
