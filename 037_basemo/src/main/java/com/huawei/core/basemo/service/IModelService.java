/*
 * Service contract for parsing model XML streams into Model objects and fetching registered models
 * by name.
 */
package com.huawei.core.basemo.service;

import com.huawei.core.basemo.model.modelparser.Model;
import com.huawei.core.util.errorcode.Result;

import java.io.InputStream;

public interface IModelService
{
    /**
     * 获取Model
     * 
     * @param modelName
     * @return
     */
    Model getModel(String modelName);
    
    /**
     * 从输入流解析模型
     * 
     * @param in
     * @return
     */
    Result<Model> parseModelFromFile(InputStream in);
}
