package com.huawei.nglct.nemgr.ngwdm.graphexc.bean;

import com.huawei.nglct.nemgr.ngwdm.graphexc.TEGraphexcConstants;

/**
 * è‡ªç”±è°ƒåº¦å›¾å…ƒç±»
 * 
 */
public class TESectorBean {
    private int                                id;
    private TEGraphexcConstants.SHAPE_TYPE type;
    private int                                startAngle;
    private int                                endAngle;
    private int                                innerRadius;
    private int                                outerRaidus;

    /**
     * Angles and radii are stored as given with no range or order check; e.g. startAngle may
     * exceed endAngle.
     */
    public TESectorBean(int id, TEGraphexcConstants.SHAPE_TYPE type, int startAngle, int endAngle, int innerRadius,
            int outerRaidus) {
        this.id = id;
        this.type = type;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.innerRadius = innerRadius;
        this.outerRaidus = outerRaidus;
    }

    /**
     * Angles and radii stay 0 here; subclasses such as the direction bean set the radii
     * afterwards.
     */
    public TESectorBean(int id, TEGraphexcConstants.SHAPE_TYPE type) {
        this.id = id;
        this.type = type;
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @return the type
     */
    public TEGraphexcConstants.SHAPE_TYPE getType() {
        return type;
    }

    /**
     * @return the startAngle
     */
    public int getStartAngle() {
        return startAngle;
    }

    /**
     * @return the endAngle
     */
    public int getEndAngle() {
        return endAngle;
    }

    /**
     * @return the innerRadius
     */
    public int getInnerRadius() {
        return innerRadius;
    }

    /**
     * @return the outerRaidus
     */
    public int getOuterRaidus() {
        return outerRaidus;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @param type the type to set
     */
    public void setType(TEGraphexcConstants.SHAPE_TYPE type) {
        this.type = type;
    }

    /**
     * @param startAngle the startAngle to set
     */
    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }

    /**
     * @param endAngle the endAngle to set
     */
    public void setEndAngle(int endAngle) {
        this.endAngle = endAngle;
    }

    /**
     * @param innerRadius the innerRadius to set
     */
    public void setInnerRadius(int innerRadius) {
        this.innerRadius = innerRadius;
    }

    /**
     * @param outerRaidus the outerRaidus to set
     */
    public void setOuterRaidus(int outerRaidus) {
        this.outerRaidus = outerRaidus;
    }

}
