// Stand-in for a renamed protobuf/Crashlytics supplier interface: a_6() gives its value.
package proto;

public interface ProtoSerializable {
    Object a_6();
}
