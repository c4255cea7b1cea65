package sdinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One port path model record of a board: the port, its paths and the board, port and rate modes.
 */
public class CPPortPathModelRecord {
	public int portID;
	/**
	 * The lists start empty, not null, so a new record can be filled without setup.
	 */
	public List<Integer> pathID = new ArrayList<Integer>();
	public List<Integer> boardMode = new ArrayList<Integer>();
	public List<Integer> portMode = new ArrayList<Integer>();
	public List<Integer> rateMode = new ArrayList<Integer>();
}
