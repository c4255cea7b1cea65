package com.huawei.trans.scriptservice.mml.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is responsible to denote the data structure for MML command content.
 */
public class MMLCommand {

    /** The command word related to a command. */
    private String cmdWord;

    /** The parameter blocks of the command. */
    private List<MMLParametersBlock> paramsBlocks = new ArrayList<MMLParametersBlock>();

    /**
     * Add a parameters block into the command.
     *
     * @param paramBlock parameters block to add into command
     */
    public void addParamsBlock(MMLParametersBlock paramBlock) {
        paramsBlocks.add(paramBlock);
    }

    /**
     * Get the parameters block at the specified index.
     *
     * @param index the index
     * @return the parameters block on the specified index, return null if the index
     * not exists.
     */
    public MMLParametersBlock getParamsBlockAt(int index) {
        // Negative indexes are not checked and make get throw IndexOutOfBoundsException; only
        // indexes past the end return null.
        if (index > (paramsBlocks.size() - 1)) {
            return null;
        }
        return paramsBlocks.get(index);
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("The command content pared is :\n");
        buf.append("Command word is :" + cmdWord);
        buf.append("\nCommand blocks :\n");
        buf.append("\n");
        int size = paramsBlocks.size();
        for (int i = 0; i < size; i++) {
            MMLParametersBlock paramBlock = paramsBlocks.get(i);
            buf.append(paramBlock.toString());
            buf.append("\n");
        }
        return buf.toString();
    }

    public String getCmdWord() {
        return cmdWord;
    }

    public List<MMLParametersBlock> getParamsBlocks() {
        // Returns the live list, so changes by callers alter this command.
        return paramsBlocks;
    }

    public void setCmdWord(String cmdWord) {
        this.cmdWord = cmdWord;
    }
}
