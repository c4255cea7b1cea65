package net.quarania.fstru;

public abstract interface FStruct
{
  public abstract void serialize(Encoder encoder) throws FStruException;
  public abstract void deserialize(Decoder decoder) throws FStruException;
}
