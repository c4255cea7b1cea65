package com.huawei.vmf.adapter.common.fdn;

/**
 * Base for parsers of physical entities (NE, frame, card, port, interface), which also have a
 * position text such as "1/0/3".
 */
public abstract class PhysicalEntityResIDParser extends AbstractUniResIDParser
{
    /**
     * @return the entity's position
     */
    public abstract String getPostion();

    /**
     * @param position the entity's position
     */
    public abstract void setPostion(String position);
}
