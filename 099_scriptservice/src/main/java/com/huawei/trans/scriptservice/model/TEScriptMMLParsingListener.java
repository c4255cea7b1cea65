/*
 * Turns parsed MML commands into command structs for later use. The parser calls onMMLCmdParsed
 * once per command, and each command's name plus every parameter's name and string-converted
 * values are copied into a TEMMLCmdStruct, which is appended to an internal list. The other
 * callbacks do nothing. Callers read the collected list through getCommands and empty it with
 * reset between scripts.
 */
package com.huawei.trans.scriptservice.model;

import com.huawei.nglct.jni.struct.TEMMLParaStruct;
import com.huawei.nglct.cbb.mml.ParseException;
import com.huawei.trans.scriptservice.mml.helper.MMLCommand;
import com.huawei.trans.scriptservice.mml.helper.MMLComment;
import com.huawei.trans.scriptservice.mml.helper.MMLParameter;
import com.huawei.trans.scriptservice.mml.helper.MMLParametersBlock;
import com.huawei.trans.scriptservice.mml.helper.MMLParsingListener;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Receives callbacks while parsing an MML script and collects the parsed commands.
 */

public class TEScriptMMLParsingListener implements MMLParsingListener {

	private static Logger logger = LoggerFactory
			.getLogger(TEScriptMMLParsingListener.class);

	/**
	 * getCommands returns this same list rather than a copy, so reset also empties any list a
	 * caller is already holding.
	 */
	private List<TEMMLCmdStruct> commands = new ArrayList<TEMMLCmdStruct>();

	public void onCmdCommentParsed(MMLComment comment) {

	}

	public void onCmdWordParsed(String cmdWord) {

	}

	/**
	 * A ParseException anywhere in the blocks drops the whole command after logging it, instead of
	 * storing a partial struct. Later commands are still collected.
	 */
	public void onMMLCmdParsed(MMLCommand cmd) {
		if (cmd == null) {
			return;
		}
		TEMMLCmdStruct cmdStruct = new TEMMLCmdStruct();
		cmdStruct.cmdName = cmd.getCmdWord();
		try {
			int size1 = cmd.getParamsBlocks().size();
			for (int i = 0; i < size1; i++) {
				List<MMLParameter> mmlParas = new ArrayList<MMLParameter>();
				// A null block is treated as an empty parameter list and adds nothing.
				if (null != cmd.getParamsBlockAt(i)) {
					mmlParas = cmd.getParamsBlockAt(i).getParameters();
				}
				int size = mmlParas.size();
				for (int j = 0; j < size; j++) {
					MMLParameter mmlPara = mmlParas.get(j);
					TEMMLParaStruct scriPara = new TEMMLParaStruct();
					scriPara.name = mmlPara.getName();
					Object[] values = mmlPara.getGroupItems();
					int len1 = values.length;
					for (int k = 0; k < len1; k++) {
						// Each group item becomes one string value, so items 1 and 2 give the
						// values "1" and "2" in the same order.
						scriPara.values.add(values[k].toString());
					}
					cmdStruct.params.add(scriPara);
				}
			}
		} catch (ParseException e) {
			logger.error("Exception occurred during parsing script file!\n", e);
			return;
		}
		this.commands.add(cmdStruct);
	}

	public void onParamParsed(MMLParameter param) {

	}

	public void onParamsBlockParsed(MMLParametersBlock paramBlock) {

	}

	public void reset() {
		this.commands.clear();
	}

	public List<TEMMLCmdStruct> getCommands() {
		return this.commands;
	}

}
