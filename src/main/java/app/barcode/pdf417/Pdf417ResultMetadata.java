package app.barcode.pdf417;

/**
 * Metadata for a PDF417 barcode, much like the metadata objects available
 * in {@link com.google.zxing.ResultMetadataType}, but specific to PDF417. An object of this type
 * will be added to the result metadata map under the key {@link com.google.zxing.ResultMetadataType#PDF417_EXTRA_METADATA}.
 */
public final class Pdf417ResultMetadata {

  private int segmentIndex;
  private String fileId;
  private int[] optionalData;
  private boolean lastSegment;
  /**
   * -1 marks segment count, timestamp, file size and page count as not set. segmentIndex starts at
   * 0 and lastSegment starts as false.
   */
  private int segmentCount = -1;
  private String sender;
  private String fileName;
  private long timestamp = -1L;
  private String owner;
  private long fileSizeBytes = -1L;
  private int pageCount = -1;

  public void setSegmentIndex(int segmentIndex) {
    this.segmentIndex = segmentIndex;
  }

  public void setFileId(String fileId) {
    this.fileId = fileId;
  }

  @Deprecated
  public void setOptionalData(int[] optionalData) {
    // The array reference is stored as given, not copied, so later changes by the caller show
    // through.
    this.optionalData = optionalData;
  }

  public boolean isLastSegment() {
    return lastSegment;
  }

  public void setLastSegment(boolean lastSegment) {
    this.lastSegment = lastSegment;
  }

  public void setSegmentCount(int segmentCount) {
    this.segmentCount = segmentCount;
  }

  public void setSender(String sender) {
    this.sender = sender;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setOwner(String owner) {
    this.owner = owner;
  }

  public void setFileSizeBytes(long fileSizeBytes) {
    this.fileSizeBytes = fileSizeBytes;
  }

  public void setPageCount(int pageCount) {
    this.pageCount = pageCount;
  }
}
