/*
 * Links one object's id and nativeId with a sourceTag, as a JSON-bound value with fluent setters
 * that return this, plain setters and a multi-line toString. The size limits are Bean Validation
 * constraints on the getters. They are checked only when a validator inspects the object, not by
 * any setter.
 */
package com.huawei.vmf.netconf.para.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.validation.Valid;
import javax.validation.constraints.Size;

/**
 * id、nativeId 与 sourceTag 的映射
 */
public class SourceTagIdMappingEntity implements Serializable {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("nativeId")
    private String nativeId = null;
    @JsonProperty("sourceTag")
    private String sourceTag = null;
    /**
     * 序列号
     */
    private static final long serialVersionUID = 21324629L;

    /**
     * When validated, id must be exactly 36 characters long; both the fluent and the plain setter
     * accept any length.
     */
    public SourceTagIdMappingEntity id(String id) {
        this.id = id;
        return this;
    }

    /**
     * nativeId 对应的ID
     *
     * @return id
     **/
    @JsonProperty("id")
    @Size(min = 36, max = 36)
    @Valid
    public String getId() {
        return id;
    }

    /**
     * When validated, nativeId must hold 1 to 255 characters, so an empty string fails while null
     * passes.
     */
    public SourceTagIdMappingEntity nativeId(String nativeId) {
        this.nativeId = nativeId;
        return this;
    }

    /**
     * nativeId
     *
     * @return nativeId
     **/
    @JsonProperty("nativeId")
    @Size(min = 1, max = 255)
    @Valid
    public String getNativeId() {
        return nativeId;
    }

    /**
     * sourceTag allows 0 to 128 characters, so unlike nativeId an empty string is valid.
     */
    public SourceTagIdMappingEntity sourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
        return this;
    }

    /**
     * sourceTag
     *
     * @return sourceTag
     **/
    @JsonProperty("sourceTag")
    @Size(min = 0, max = 128)
    @Valid
    public String getSourceTag() {
        return sourceTag;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SourceTagIdMappingEntity {\n");

        // Every value goes through toIndentedString, so a null field prints as the text "null" and
        // a value containing line breaks stays indented.
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    nativeId: ").append(toIndentedString(nativeId)).append("\n");
        sb.append("    sourceTag: ").append(toIndentedString(sourceTag)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * nativeId 对应的ID
     *
     * @param id nativeId 对应的ID
     */
    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    /**
     * nativeId
     *
     * @param nativeId nativeId
     */
    @JsonProperty("nativeId")
    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    /**
     * sourceTag
     *
     * @param sourceTag sourceTag
     */
    @JsonProperty("sourceTag")
    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }
}
