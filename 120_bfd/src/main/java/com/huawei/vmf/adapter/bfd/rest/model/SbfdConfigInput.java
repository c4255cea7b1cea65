/*
 * Request body holding the SBFD entries, which BfdRestService handles one by one in list order.
 */
package com.huawei.vmf.adapter.bfd.rest.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
public class SbfdConfigInput {

    /**
     * Starts empty rather than null.
     */
    private List<SbfdInfo> input = new ArrayList<>();

    private SbfdConfigInput(Builder builder) {
        input = builder.sbfdConfigInput1;
    }

    public static final class Builder {

        private List<SbfdInfo> sbfdConfigInput1 = new ArrayList<>();

        public Builder sbfdConfigInput(List<SbfdInfo> sbfdInfos) {
            // Stores the given list itself, so passing null leaves the built object's list null.
            sbfdConfigInput1 = sbfdInfos;
            return this;
        }

        public SbfdConfigInput builder() {
            return new SbfdConfigInput(this);
        }
    }

}
