/*
 * Turns text into a PDF417 bit matrix. encode checks the format and folds optional hints into a
 * PDF417 encoder, an error-correction level and a margin. encodeMatrix then builds the symbol,
 * picks an orientation and a whole-number scale that fits the requested size, and hands the result
 * to addQuietZone to be placed inside a blank border. rotateMatrix runs only when the requested
 * shape and the symbol's shape disagree. Width and height act as a target, not an exact size: a
 * symbol is never drawn smaller than one unit per module, and the margin is added on top.
 */
package app.barcode.pdf417;

import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * This object renders a PDF417 code as a {@link BitMatrix}.
 *
 */
public final class Pdf417Writer implements Writer {
    /**
     * default white space (margin) around the code
     */
    private static final int WHITE_SPACE = 30;

    /**
     * default error correction level
     */
    private static final int DEFAULT_ERROR_CORRECTION_LEVEL = 2;

    public Pdf417Writer() {
        //do nothing
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints)
            throws WriterException {

        // Any other format is refused with IllegalArgumentException rather than WriterException.
        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }

        PDF417 encoder = new PDF417();
        // Defaults apply whenever hints is null or lacks the matching key.
        int errorCorrectionLevel = DEFAULT_ERROR_CORRECTION_LEVEL;
        int margin = WHITE_SPACE;

        if (hints != null) {
            if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
                // The value goes through toString, so a Boolean or the text "true" both work. Any
                // other text turns compact mode off.
                encoder.setCompact(Boolean.parseBoolean(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                // The text must match a Compaction constant name exactly, or valueOf throws
                // IllegalArgumentException.
                encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                // Unlike the other hints, this one must be a Dimensions object itself. A string
                // here fails the cast.
                Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
                // The argument order is max columns, min columns, max rows, min rows.
                encoder.setDimensions(dimensions.getMaxCols(),
                        dimensions.getMinCols(),
                        dimensions.getMaxRows(),
                        dimensions.getMinRows());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // Non-numeric text throws NumberFormatException.
                margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // An unknown or malformed charset name makes Charset.forName throw.
                Charset encoding = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
                encoder.setEncoding(encoding);
            }
        }

        return encodeMatrix(encoder, contents, errorCorrectionLevel, width, height, margin);
    }

    private static BitMatrix encodeMatrix(PDF417 encoder, String contents, int errorCorrectionLevel,
                                          int width, int height, int margin)
            throws WriterException {

        // Must run before getBarcodeMatrix, which reads the symbol this builds.
        encoder.generateBarcodeLogic(contents, errorCorrectionLevel);

        // Each module is 1 cell wide and 4 cells tall, so row count is four times the module rows.
        byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        boolean rotated = false;
        // Rotates only when "portrait requested" and "symbol taller than wide" disagree. Example:
        // width 100, height 400 and a symbol of 80 columns by 20 rows give true != false, so the
        // symbol is turned.
        if ((height > width) != (originalScale[0].length < originalScale.length)) {
            originalScale = rotateMatrix(originalScale);
            rotated = true;
        }

        // Integer division, so any fraction is dropped. Example: width 400 over 80 columns gives
        // 5, and width 150 gives 1.
        int scaleX = width / originalScale[0].length;
        int scaleY = height / originalScale.length;

        // Taking the smaller scale keeps both dimensions within the request while preserving the
        // 1:4 module ratio.
        int scale = Math.min(scaleX, scaleY);

        if (scale > 1) {
            // The matrix is rebuilt from the encoder at the new scale rather than enlarged from
            // the rotated copy, so it has to be rotated again.
            byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(scale, 4 * scale);
            if (rotated) {
                scaledMatrix = rotateMatrix(scaledMatrix);
            }
            return addQuietZone(scaledMatrix, margin);
        }
        // Scale 0 or 1 falls back to the unscaled matrix, which can exceed the requested size.
        return addQuietZone(originalScale, margin);
    }

    /**
     * Turns the matrix a quarter turn clockwise. Input row x becomes output column rows-1-x.
     * Example: in a 2x3 input, row 0 becomes the rightmost column of the 3x2 output.
     */
    private static byte[][] rotateMatrix(byte[][] matrix) {
        byte[][] rotated = new byte[matrix[0].length][matrix.length];

        for (int x = 0; x < matrix.length; x++) {
            int offset = matrix.length - x - 1;
            for (int y = 0; y < matrix[0].length; y++) {
                rotated[y][offset] = matrix[x][y];
            }
        }
        return rotated;
    }

    // Cells equal to 1 in the input become set bits in the output, surrounded by the quiet zone;
    // input rows are written from the bottom of the output upwards.
    private static BitMatrix addQuietZone(byte[][] matrix, int quietZone) {
        // The margin is applied on both sides. Example: quietZone 30 adds 60 to each dimension.
        int offset = quietZone * 2;
        BitMatrix newMatrix = new BitMatrix(matrix[0].length + offset, matrix.length + offset);
        // Clearing first leaves every cell outside the drawn modules unset.
        newMatrix.clear();
        // y2 counts down from the last non-margin row. Example: quietZone 30 and 20 input rows
        // give height 80, and input row 0 lands on row 49 while row 19 lands on row 30.
        for (int y = 0, y2 = newMatrix.getHeight() - 1 - quietZone; y < matrix.length; y++, y2--) {
            byte[] matrixY = matrix[y];
            for (int x = 0; x < matrix[0].length; x++) {
                if (matrixY[x] == 1) {
                    newMatrix.set(x + quietZone, y2);
                }
            }
        }
        return newMatrix;
    }

}
