package com.huawei.nglct.nelist.model.circuitpack.simple;

import java.util.HashMap;
import java.util.List;

/**
  *辅助用
*/
public class TESimplePortServiceMap extends HashMap<TESDPortIndex_EX, List<TESDSimplePortService>>{
}
