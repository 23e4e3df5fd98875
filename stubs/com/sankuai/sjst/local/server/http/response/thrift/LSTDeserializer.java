// Stand-in for the maker's local-server thrift deserializer: reads the envelope {1: Status{1: i32, 2: string}, 2: T}.
package com.sankuai.sjst.local.server.http.response.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryInputTransport;

public class LSTDeserializer {
    private final TProtocolFactory protocolFactory;

    public LSTDeserializer(TProtocolFactory protocolFactory) {
        this.protocolFactory = protocolFactory;
    }

    public <T extends TBase> RestThriftResponse<T> deserialize(byte[] bytes, Class<T> clazz) throws TException {
        TProtocol in = protocolFactory.getProtocol(new TMemoryInputTransport(bytes));
        RestThriftResponse<T> response = new RestThriftResponse<>();
        in.readStructBegin();
        for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
            if (field.id == 1 && field.type == TType.STRUCT) {
                response.status = readStatus(in);
            } else if (field.id == 2 && field.type == TType.STRUCT) {
                try {
                    response.data = clazz.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new TException(e);
                }
                response.data.read(in);
            } else {
                TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
        return response;
    }

    private static Status readStatus(TProtocol in) throws TException {
        Status status = new Status();
        in.readStructBegin();
        for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
            if (field.id == 1 && field.type == TType.I32) {
                status.code = in.readI32();
            } else if (field.id == 2 && field.type == TType.STRING) {
                status.message = in.readString();
            } else {
                TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
        return status;
    }
}
