/*
 * Checks that AsnMOTranslater copies between an MO and an ASN object in both directions. Fields
 * are paired by their annotated ASN names, and each conversion is done by the field translater
 * registered under the key for the source and target types. The same translater instance, with its
 * four registrations, serves both directions.
 */
package com.huawei.vmf.adapter.common.translater;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.vmf.adapter.common.translater.field.ByteArrayToStringTranslater;
import com.huawei.vmf.adapter.common.translater.field.QAsnStrListToStringTranslater;
import com.huawei.vmf.adapter.common.translater.field.StrListToQAsnStrListTranslater;
import com.huawei.vmf.adapter.common.translater.field.StringToByteArrayTranslater;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class AsnMOTranslaterTest {

    /**
     * The MO side; each annotation names the public IfAsn field it is paired with.
     */
    public static class IfMo {
        @AsnMOMappping(asnFieldName = "ifName")
        private String name;

        @AsnMOMappping(asnFieldName = "cmds")
        private List<String> commands;

        @AsnMOMappping(asnFieldName = "cmdText")
        private String commandText;

        /**
         * description is marked as needed with default "none", which the test shows being filled
         * in both directions when the source leaves it null.
         */
        @AsnMOMappping(asnFieldName = "desc", isNeeded = true, defaultValue = "none")
        private String description;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getCommands() {
            return commands;
        }

        public void setCommands(List<String> commands) {
            this.commands = commands;
        }

        public String getCommandText() {
            return commandText;
        }

        public void setCommandText(String commandText) {
            this.commandText = commandText;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * The ASN side. cmds and cmdText share a type but pair with MO fields of different types, so
     * each direction picks a different translater.
     */
    public static class IfAsn {
        public byte[] ifName;

        public QAsnStrList cmds;

        public QAsnStrList cmdText;

        public byte[] desc;
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    void mappedFieldsAreConvertedByTheFieldTranslatersBothWays() {
        AsnMOTranslater translater = new AsnMOTranslater();
        // Keys are the source type name, "To", then the target type name, with generic parameters
        // kept, as in "java.lang.StringTobyte[]"; only the four conversions this test exercises
        // are registered.
        translater.getSingleFieldTranslater().put("java.lang.StringTobyte[]", new StringToByteArrayTranslater());
        translater.getSingleFieldTranslater().put("byte[]Tojava.lang.String", new ByteArrayToStringTranslater());
        translater.getSingleFieldTranslater().put(
            "java.util.List<java.lang.String>Tocom.huawei.network.qasn.m_q_common.QAsnStrList",
            new StrListToQAsnStrListTranslater());
        translater.getSingleFieldTranslater().put("com.huawei.network.qasn.m_q_common.QAsnStrListTojava.lang.String",
            new QAsnStrListToStringTranslater());

        IfMo mo = new IfMo();
        mo.setName("GE0/0/1");
        mo.setCommands(Arrays.asList("undo shutdown", "mtu 1500"));
        IfAsn asn = new IfAsn();
        // Only name and commands are set, so commandText stays null in the MO, and desc is
        // expected to come from the default.
        translater.translate2AsnClass(mo, asn);

        assertArrayEquals(utf8("GE0/0/1"), asn.ifName);
        assertEquals(2, asn.cmds.size());
        assertArrayEquals(utf8("mtu 1500"), (byte[]) asn.cmds.get(1));
        // The MO's description was null, so desc holds the encoded default "none".
        assertArrayEquals(utf8("none"), asn.desc);

        IfAsn reply = new IfAsn();
        reply.ifName = utf8("GE0/0/2");
        reply.cmdText = new QAsnStrList();
        reply.cmdText.add(utf8("a"));
        reply.cmdText.add(utf8("b"));
        IfMo back = new IfMo();
        // The reply sets only ifName and cmdText; the list-to-string translater turns cmdText into
        // the MO's text.
        translater.translate2MOClass(back, reply);

        assertEquals("GE0/0/2", back.getName());
        // Each entry is preceded by CRLF and one CRLF closes the text, so ["a", "b"] becomes
        // "\r\na\r\nb\r\n".
        assertEquals("\r\na\r\nb\r\n", back.getCommandText());
        // desc was null in the reply, so the default is applied again on the way back.
        assertEquals("none", back.getDescription());
    }
}
