package com.huawei.core.util.posparser;

/**
 * 端口位置解析
 *
 */
public class PortPositionParser
{
}
