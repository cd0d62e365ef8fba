package app.barcode.pdf417;

import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;
import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DecoderResult;

/**
 * PDF417 (Portable Data File 417) reader.
 *
 */
public final class Pdf417Reader implements Reader {


  /**
   * A zero-length array, passed to toArray only to fix the element type.
   */
  private static final Result[] EMPTY_RESULT_ARRAY = new Result[0];

  /**
   * Locates and decodes a PDF417 code in an image.
   *
   * @param image The image containing the PDF417 code
   * @return The decoded information.
   */
  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
      throws NotFoundException, FormatException, ChecksumException {
    // Searches for a single code and returns only the first result.
    Result[] results = decode(image, hints, false);
    // An image with no detected code ends in NotFoundException rather than a null result.
    if (results.length == 0 || results[0] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    return results[0];
  }



  @Override
  public void reset() {
  }

  /**
   * The smallest horizontal distance of the four point pairs. Distances for pairs (6,2) and (7,3)
   * are reduced to 17/18 with integer division, so 180 becomes 170.
   */
  private static int minWidth(ResultPoint[] resultPoints) {
    return Math.min(Math.min(measureDistanceOrMax(resultPoints[0], resultPoints[4]),
            measureDistanceOrMax(resultPoints[6], resultPoints[2]) * 17 / 18),
            Math.min(measureDistanceOrMax(resultPoints[1], resultPoints[5]),
                    measureDistanceOrMax(resultPoints[7], resultPoints[3]) * 17 / 18));
  }

  /**
   * The largest of the same four distances, with the same 17/18 reduction. A pair with a null
   * point counts as 0 here.
   */
  private static int maxWidth(ResultPoint[] resultPoints) {
    return Math.max(Math.max(measureDistance(resultPoints[0], resultPoints[4]),
            measureDistance(resultPoints[6], resultPoints[2]) * 17 / 18),
            Math.max(measureDistance(resultPoints[1], resultPoints[5]),
                    measureDistance(resultPoints[7], resultPoints[3]) * 17 / 18));
  }

  /**
   * Only the X distance is measured, truncated to int, so 12.9 becomes 12. The result is 0 when
   * either point is null.
   */
  private static int measureDistance(ResultPoint resultPoint1, ResultPoint resultPoint2) {
    int resultDistance = 0;
    if (resultPoint1 != null && resultPoint2 != null) {
       resultDistance =  (int) Math.abs(resultPoint1.getX() - resultPoint2.getX());
    }
    return resultDistance;
  }
  
  /**
   * Same as measureDistance, but a null point gives Integer.MAX_VALUE instead of 0.
   */
  private static int measureDistanceOrMax(ResultPoint resultPoint1, ResultPoint resultPoint2) {
    int resultDistance = Integer.MAX_VALUE;
    if (resultPoint1 != null && resultPoint2 != null) {
       resultDistance =  (int) Math.abs(resultPoint1.getX() - resultPoint2.getX());
    }
    return resultDistance;
  }

  /**
   * Detects the PDF417 codes in an image and decodes each of them.
   *
   * @param image The image to decode
   * @param hints Hints passed on to the detector
   * @param multiple Passed on to the detector to look for more than one code
   * @return  List or results : Each result is a different bar code
   * - or an empty result
   *
   */
  private static Result[] decode(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean multiple)
      throws FormatException, NotFoundException, ChecksumException {
    List<Result> results = new ArrayList<>();
    // Each point set from the detector becomes one Result. Points 4 to 7 go to the scanning
    // decoder as its corner arguments.
    PDF417DetectorResult scanResult = Detector.detect(image, hints, multiple);
    for (ResultPoint[] points : scanResult.getPoints()) {
      DecoderResult decoderResult =
          PDF417ScanningDecoder.decode(scanResult.getBits(), points[4], points[5], points[6], points[7], minWidth(points), maxWidth(points));
      Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points,
          BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
      // getOther() is cast to this class. The extra metadata is attached only when the cast value
      // is non-null.
      Pdf417ResultMetadata pdf417ResultMetadata = (Pdf417ResultMetadata) decoderResult.getOther();
      if (pdf417ResultMetadata != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
      }
      results.add(result);
    }
    // The array is empty when the detector returns no point sets.
    return results.toArray(EMPTY_RESULT_ARRAY);
  }

}
