package unnamed;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter{
    
    /** The default max value */
    public static final int DEFAULT_MAX_VALUE = 9;
    
    /** The default min value */
    private static final int DEFAULT_MIN_VALUE = 0;
    
    // Values
    int minValue;
    int maxValue;
    
    /**
     * Default constructor
     */
    public NumericWheelAdapter() {
        this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    /**
     * Constructor
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getItemCount() {
        // The range is inclusive; for example, 0..9 gives 10 items.
        return maxValue - minValue + 1;
    }

    public int indexOf(Integer object) {
        // The index is the offset from minValue, so values outside the range give indices outside
        // 0..count-1.
        return (Integer)object - minValue;
    }

	/**
	 * Casts to Integer; any other type throws ClassCastException.
	 */
	public int indexOf(Object object) {
		return indexOf((Integer) object);
	}

	public Object getItem(int index) {
		return getInteger(index);
	}
	
	public Integer getInteger(int index) {
        // An index outside 0..count-1 returns 0 instead of throwing.
        if (index >= 0 && index < getItemCount()) {
            return minValue + index;
        }
        return 0;
    }
}
