package com.huawei.uflight.qxprotocol.definitions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for the &lt;operation&gt; element: one Qx command, its parameters (input) and the
 * description of its reply (output). Output 0 is the template that a reply is decoded into; the
 * filled copies are appended after it.
 */
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "", propOrder = {
"input",
"outputList" } )
@XmlRootElement( name = "operation" )
public class Operation implements Serializable, Cloneable
{
    private static final long serialVersionUID = -1554384620779011386L;

    /** The XML element "input". */
    @XmlElement( name = "input" )
    private Input input = new Input();

    /** Items of the XML element "output". */
    @XmlElement( name = "output" )
    private List<Output> outputList = new ArrayList<Output>();

    /** The XML attribute "cmdid": the Qx command code. */
    @XmlAttribute( name = "cmdid", required = true )
    private int cmdid;

    /** The XML attribute "name": the command's name. */
    @XmlAttribute( name = "name" )
    private String name = null;

    /**
     * The XML attribute "ackMode": the command control word; without it the command keeps the
     * default 0x8000 of TEQx5Command.
     */
    @XmlAttribute( name = "ackMode" )
    private int ackMode = 0x8000;

    /** Serial of the command that carries this operation; set when it is sent. */
    @XmlTransient
    private long cmdSerial = 0;

    public int getCmdid()
    {
        return cmdid;
    }

    public void setCmdid( int cmdid )
    {
        this.cmdid = cmdid;
    }

    public int getAckMode()
    {
        return ackMode;
    }

    public long getCmdSerial()
    {
        return cmdSerial;
    }

    public void setCmdSerial( long cmdSerial )
    {
        // Not read from or written to the XML; clone() copies it along with the other primitive
        // fields.
        this.cmdSerial = cmdSerial;
    }

    public String getName()
    {
        return name;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public Input getInput()
    {
        return input;
    }

    public void setInput( Input input )
    {
        this.input = input;
    }

    public void addOutput( Output vOutput )
    {
        // Appends after the existing outputs, so output 0 stays the template.
        outputList.add( vOutput );
    }

    public void addOutput( int index, Output vOutput )
    {
        // Inserting at index 0 moves the template to index 1.
        outputList.add( index, vOutput );
    }

    public void clearOutput()
    {
        // Removes the template too; there is no output 0 until one is added again.
        outputList.clear();
    }

    /**
     * Replaces the output at the given index.
     */
    public void setOutput( int index, Output vOutput )
    {
        outputList.set( index, vOutput );
    }

    /**
     * Replaces all outputs by the given ones.
     */
    public void setOutput( Output[] outputs )
    {
        // The given array replaces everything, template included. A null array throws
        // NullPointerException after the list has already been cleared.
        outputList.clear();
        outputList.addAll( Arrays.asList( outputs ) );
    }

    public Output[] getOutput()
    {
        return outputList.toArray( new Output[ outputList.size() ] );
    }

    // Same bound check as Output.getPart: index == size passes it and ArrayList.get then throws.
    public Output getOutput( int index )
        throws IndexOutOfBoundsException
    {
        if (( index < 0 ) || ( index > outputList.size() ) )
            throw new IndexOutOfBoundsException();

        return outputList.get( index );
    }

    /**
     * Returns a count of the number of Output instances.
     */
    public int getOutputCount()
    {
        return outputList.size();
    }

    /**
     * Removes matching object from output's list (by identity, Output has no equals).
     */
    public boolean removeOutput( Output vOutput )
    {
        return outputList.remove( vOutput );
    }

    /**
     * Removes the output at the given index.
     */
    public Output removeOutput( int index )
    {
        // Removing index 0 makes the next output the template.
        return outputList.remove( index );
    }

    /**
     * Deep copy: input and outputs are cloned, so a registered report template stays unchanged
     * while its copy is filled.
     */
    @Override
    public Operation clone()
    {
        try
        {
            Operation cloneOperation = (Operation) super.clone();
            // A null input stays null in the copy instead of failing the clone.
            cloneOperation.input = (null == input) ? null : (Input) input.clone();
            // A fresh list of cloned outputs, so filling the copy's outputs leaves this
            // operation's outputs unchanged.
            cloneOperation.outputList = new ArrayList<Output>();
            for (Output output : outputList)
            {
                cloneOperation.outputList.add( (Output) output.clone() );
            }
            return cloneOperation;
        }
        catch (CloneNotSupportedException e)
        {
            // Cannot happen because Operation implements Cloneable.
            throw new InternalError();
        }
    }
}
