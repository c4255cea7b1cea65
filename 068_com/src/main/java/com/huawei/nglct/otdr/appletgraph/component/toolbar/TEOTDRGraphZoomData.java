package com.huawei.nglct.otdr.appletgraph.component.toolbar;

/**
 * The graph zoom data for the graph.
 * <p>
 * It will save a graph information what love to operate by user.
 * 
 */
final class TEOTDRGraphZoomData
{

    /** The top gain of the magnifier. */
    private float topGain;

    /** The bottom gain of the magnifier. */
    private float bottomGain;

    /** The left position of the magnifier. */
    private float leftPosition;

    /** The right position of the magnifier. */
    private float rightPosition;

    /** The max range of the graph. */
    private float maxLineRange;



    /**
     * Instantiates a new zoom data for the curve node.
     * 
     * @param data the graph zoom data
     */
    TEOTDRGraphZoomData(float[] data)
    {
        // These zero assignments are overwritten below and only matter if reading the array fails
        // part way.
        this.topGain = 0;
        this.bottomGain = 0;
        this.leftPosition = 0;
        this.rightPosition = 0;
        this.maxLineRange = 0;

        // The array must have at least five entries in the order top gain, bottom gain, left,
        // right, max range; a shorter array throws ArrayIndexOutOfBoundsException.
        this.topGain = data[0];
        this.bottomGain = data[1];
        this.leftPosition = data[2];
        this.rightPosition = data[3];
        this.maxLineRange = data[4];
    }

    /**
     * Get top gain.
     * 
     * @return the top gain
     */
    public float getTopGain()
    {
        return this.topGain;
    }

    /**
     * Get bottom gain.
     * 
     * @return the bottom gain
     */
    public float getBottomGain()
    {
        return this.bottomGain;
    }

    /**
     * {@inheritDoc} <br>
     * Description: <br>
     * 
     */
    @Override
    public int hashCode()
    {
        // Uses the same five fields as equals, so equal zoom data always hashes alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + Float.floatToIntBits(bottomGain);
        result = prime * result + Float.floatToIntBits(leftPosition);
        result = prime * result + Float.floatToIntBits(maxLineRange);
        result = prime * result + Float.floatToIntBits(rightPosition);
        result = prime * result + Float.floatToIntBits(topGain);
        return result;
    }

    /**
     * {@inheritDoc} <br>
     * Description: <br>
     * 
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEOTDRGraphZoomData other = (TEOTDRGraphZoomData) obj;
        // Comparing float bits instead of == makes NaN equal to NaN and 0.0f differ from -0.0f,
        // which keeps equals consistent with hashCode.
        if (Float.floatToIntBits(bottomGain) != Float.floatToIntBits(other.bottomGain))
        {
            return false;
        }
        if (Float.floatToIntBits(leftPosition) != Float.floatToIntBits(other.leftPosition))
        {
            return false;
        }
        if (Float.floatToIntBits(maxLineRange) != Float.floatToIntBits(other.maxLineRange))
        {
            return false;
        }
        if (Float.floatToIntBits(rightPosition) != Float.floatToIntBits(other.rightPosition))
        {
            return false;
        }
        if (Float.floatToIntBits(topGain) != Float.floatToIntBits(other.topGain))
        {
            return false;
        }
        return true;
    }



    /**
     * Get left position.
     * 
     * @return the left position
     */
    public float getLeftPosition()
    {
        return this.leftPosition;
    }

    /**
     * Get right position.
     * 
     * @return the right position
     */
    public float getRightPosition()
    {
        return this.rightPosition;
    }

    /**
     * Get the max line range.
     * 
     * @return the max line range
     */
    public float getMaxLineRange()
    {
        return this.maxLineRange;
    }
}
