package unnamed;

/**
 * One stored record without its type and json columns, as the record queries select it
 * (recordID, timeStamp, record).
 */
public class RecordSummary {
    public int recordID;
    public long timeStamp;
    public String record;
}
