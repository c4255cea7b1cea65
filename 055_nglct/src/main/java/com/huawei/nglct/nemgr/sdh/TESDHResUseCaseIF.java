/*
 * Contract for loading resource use records for an NE into a caller-supplied list.
 */
package com.huawei.nglct.nemgr.sdh;

import java.util.List;

public interface TESDHResUseCaseIF
{    
    public int loadSDHResUseCase(int neID, List<TESDHResUseCase> useCaseList);
}
