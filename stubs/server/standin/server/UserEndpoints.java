/*
 * Part of the stand-in for the vendor's cloud API server (see ApiServer and README.md): the
 * endpoints of UserApi.
 */
package standin.server;

final class UserEndpoints {

    private UserEndpoints() {
    }

    static void register(ApiServer server) {
    }
}
