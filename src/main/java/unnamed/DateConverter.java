/*
 * Maps a long timestamp to a Date. The unit and zone are left to each implementation.
 */
package unnamed;

import java.util.Date;

public interface DateConverter {

    Date toDate(long timestamp);

}
