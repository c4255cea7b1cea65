package com.huawei.trans.ptn.vmtperformance.impl.task.common.manager;

import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.action.IExcutor;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.translator.ITranslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description: 任务执行管理器
 *
 * @param <mType> the mo type
 * @param <rType> the r type
 */
public class ExcuteMgr<mType extends VmfMO, rType extends VmfMO> {

    /** The translator. */
    private ITranslator<mType> translator = null;

    /** The exe. */
    private IExcutor<mType, rType> exe = null;

    /** The base input. */
    List<InstancePara> baseInput = null;

    /** The ex input. */
    Map<String, String> exInput = null;

    /** The ex mos. */
    private List<mType> exMos = null;

    private int devID;

    /**
     * @param devID
     *            the device ID
     * @param translator
     *            the translator
     * @param exe
     *            the exe
     * @param baseInput
     *            the base input
     * @param exInput
     *            the ex input
     */
    public ExcuteMgr(int devID, final ITranslator<mType> translator,
            final IExcutor<mType, rType> exe,
            final List<InstancePara> baseInput,
            final Map<String, String> exInput) {
        super();
        this.translator = translator;
        this.exe = exe;
        this.baseInput = baseInput;
        this.exInput = exInput;
        this.devID = devID;
    }

    /**
     * @param result
     *            the result list
     * @return the map
     */
    public Map<mType, ErrorInfo> excute(List<rType> result) {
        List<mType> rst = new ArrayList<mType>();
        // 正常处理逻辑
        translator.encodeAll(baseInput, rst, this.exInput);
        // Extra MOs set through setExMo are added after the translated ones, so they come last in
        // the list passed to the executor.
        if ((null != exMos) && !exMos.isEmpty()) {
            rst.addAll(exMos);
        }
        // The executor receives the device ID given at construction and fills the caller's result
        // list.
        return exe.excute(this.devID,rst,result);
    }

    /**
     * Sets the ex mo.
     * 
     * @param adds
     *            the new ex mo
     */
    public void setExMo(final List<mType> adds) {
        this.exMos = adds;
    }

    /**
     * Gets the ex mo.
     * 
     * @return the ex mo
     */
    public List<mType> getExMo() {
        return this.exMos;
    }
}
