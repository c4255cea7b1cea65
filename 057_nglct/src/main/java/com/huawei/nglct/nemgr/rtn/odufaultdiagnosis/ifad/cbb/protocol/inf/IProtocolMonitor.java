package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf;

import java.util.HashMap;

/**
 * IProtocolMonitor<br/>
 *
 */
public interface IProtocolMonitor {

    /**
     * connect<br/>
     * the connect method to be monitor
     *
     * @param options options
     */
    void connect(HashMap<String, Object> options);

    /**
     * disconnect<br/>
     *
     * @param options options
     */
    void disconnect(HashMap<String, Object> options);

    /**
     * receive<br/>
     *
     * @param options options
     */
    void receive(HashMap<String, Object> options);

    /**
     * expect<br/>
     *
     * @param options options
     */
    void expect(HashMap<String, Object> options);

    /**
     * receiveMsg<br/>
     *
     * @param options options
     */
    void receiveMsg(HashMap<String, Object> options);

    /**
     * send<br/>
     *
     * @param options options
     */
    void send(HashMap<String, Object> options);

    /**
     * sendCmdNGetMsg<br/>
     *
     * @param options options
     */
    void sendCmdNGetMsg(HashMap<String, Object> options);

    /**
     * stop<br/>
     *
     * @param options options
     */
    void stop(HashMap<String, Object> options);

    /**
     * outputInfo<br/>
     * add the infor to cmdoutinfos, output to html, flush it
     *
     * @param sOutInfo the infor to flush
     */
    void outputInfo(String sOutInfo);

    /**
     * addMsgToCmdoutInfos<br/>
     * add the message in options to cmdoutinfos, if need, output
     *
     * @param options options include the infor
     */
    void addMsgToCmdoutInfos(HashMap<String, Object> options);


}
