/*
 * A string-keyed map of connection parameters with values of any type. Its toString prints every
 * entry except the password, private key and private-key passphrase, so logging an instance,
 * directly or through NECommuParamDTO.toString, leaves those values out.
 */
package com.huawei.vmf.netconf.para.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NECommonParamContent extends HashMap<String, Object> {

    private static final long serialVersionUID = 21324629L;

    /**
     * toString matches these keys exactly and case-sensitively, so any other key, such as "Pwd",
     * is still printed.
     */
    private static final List<String> SECRET_KEYS = new ArrayList<>();

    static {
        SECRET_KEYS.add("pwd");
        SECRET_KEYS.add("userPrivateKey");
        SECRET_KEYS.add("userPrivateKeyPwd");
    }

    /**
     * 输出内容时跳过密码、私钥等敏感字段
     *
     * @return String
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Copies the non-secret entries into a new HashMap and leaves this map unchanged; for
        // example {pwd=x, port=830} prints as {port=830}, in HashMap order rather than insertion
        // order.
        Map<String, Object> tmp = this.entrySet().stream()
                .filter(item -> !SECRET_KEYS.contains(item.getKey()))
                .collect(HashMap<String, Object>::new, (m, e) -> m.put(e.getKey(), e.getValue()), HashMap::putAll);
        sb.append("class NECommonParamContent {\n");
        sb.append("    ").append(toIndentedString(tmp.toString())).append("\n");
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
}
