/*
 * Carries a flat record of integer settings plus a list of name/value string pairs, bound to JSON
 * by Jackson through matching field and accessor annotations. Reading skips keys the class does
 * not declare. A key that is absent leaves its field at the initial value: zero for each Integer
 * and an empty list for poExAttrList. Getters return the stored objects and setters store the
 * argument as is, so a list passed in or read out is shared with the caller.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.NameAndValueString;
import com.huawei.vmf.adapter.fservice.model.VmfJsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ControlSapFlap extends VmfJsonObject{
    /**
     * Every Integer here is boxed. A JSON null, or a setter called with null, stores null, and
     * unboxing that value in calling code throws NullPointerException.
     */
    @JsonProperty("poDecayNG")
    public Integer poDecayNG = 0;

    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;

    @JsonProperty("poSuppress")
    public Integer poSuppress = 0;

    @JsonProperty("poReuse")
    public Integer poReuse = 0;

    @JsonProperty("poDecayOK")
    public Integer poDecayOK = 0;

    @JsonProperty("poCeiling")
    public Integer poCeiling = 0;

    @JsonProperty("poExAttrList")
    public List<NameAndValueString> poExAttrList = new ArrayList<>();

    @JsonProperty("controlFlap")
    public Integer controlFlap = 0;

    public ControlSapFlap(){

    }

    @JsonProperty("poDecayNG")
    public Integer getPoDecayNG(){return poDecayNG;}

    @JsonProperty("poOperMask")
    public Integer getPoOperMask(){return poOperMask;}

    @JsonProperty("poSuppress")
    public Integer getPoSuppress(){return poSuppress;}

    @JsonProperty("poReuse")
    public Integer getPoReuse(){return poReuse;}

    @JsonProperty("poDecayOK")
    public Integer getPoDecayOK(){return poDecayOK;}

    @JsonProperty("poCeiling")
    public Integer getPoCeiling(){return poCeiling;}

    @JsonProperty("poExAttrList")
    public List<NameAndValueString> getPoExAttrList(){return poExAttrList;}

    @JsonProperty("controlFlap")
    public Integer getControlFlap(){return controlFlap;}

    @JsonProperty("poDecayNG")
    public void setPoDecayNG(Integer poDecayNG){
        this.poDecayNG = poDecayNG;
    }

    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask){
        this.poOperMask = poOperMask;
    }

    @JsonProperty("poSuppress")
    public void setPoSuppress(Integer poSuppress){
        this.poSuppress = poSuppress;
    }

    @JsonProperty("poReuse")
    public void setPoReuse(Integer poReuse){
        this.poReuse = poReuse;
    }

    @JsonProperty("poDecayOK")
    public void setPoDecayOK(Integer poDecayOK){
        this.poDecayOK = poDecayOK;
    }

    @JsonProperty("poCeiling")
    public void setPoCeiling(Integer poCeiling){
        this.poCeiling = poCeiling;
    }

    @JsonProperty("poExAttrList")
    public void setPoExAttrList(List<NameAndValueString> poExAttrList){
        this.poExAttrList = poExAttrList;
    }

    @JsonProperty("controlFlap")
    public void setControlFlap(Integer controlFlap){
        this.controlFlap = controlFlap;
    }
}
