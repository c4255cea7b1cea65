package com.huawei.nglct.nelist.model.channel;

/**
 * Key of the channel data registry: a board type and a port number.
 */
class fbListKey
{
    private final int boardType;

    private final int portID;

    fbListKey(int boardType, int portID)
    {
        this.boardType = boardType;
        this.portID = portID;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Also false for null, since null is no instance of fbListKey.
        if (!(obj instanceof fbListKey))
        {
            return false;
        }
        fbListKey other = (fbListKey) obj;
        return boardType == other.boardType && portID == other.portID;
    }

    @Override
    public int hashCode()
    {
        // E.g. board type 2, port 5 gives 67. Different pairs can collide, and equals tells them
        // apart.
        return 31 * boardType + portID;
    }
}
