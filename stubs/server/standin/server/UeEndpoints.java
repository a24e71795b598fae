/*
 * Part of the stand-in for the vendor's cloud API server (see ApiServer and README.md): the
 * endpoints of UeApi.
 */
package standin.server;

final class UeEndpoints {

    private UeEndpoints() {
    }

    static void register(ApiServer server) {
    }
}
