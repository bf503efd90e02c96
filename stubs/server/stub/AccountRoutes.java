package stub;

import java.util.UUID;

import org.w3c.dom.Element;

/**
 * Accounts, options and notices: register, log in, change the user name or password, the shop's
 * log-out, the update check and the background notice check.
 */
final class AccountRoutes {

    static void register(StubServer server) {
        Store store = server.store;
        server.route("/passport/UserReg", request -> {
            String name = request.param("UserName");
            if (store.userByName(name) != null) {
                return Xml.reply(false, "The user name " + name + " is taken");
            }
            return Xml.reply(true, "Registered").attr("LoginStr", store.addUser(name, request.param("PassWord")).loginStr);
        });
        server.route("/passport/UserLogin", request -> {
            Store.User user = store.userByName(request.param("u"));
            if (user == null || !user.password.equals(request.param("p"))) {
                return Xml.reply(false, "Wrong user name or password");
            }
            return Xml.reply(true, "Logged in").attr("LoginStr", user.loginStr);
        });
        // A new name gets a new login string.
        server.route("/passport/UserNameEdit", request -> {
            Store.User user = request.user;
            String name = request.param("NewUserName");
            if (user == null || !user.password.equals(request.param("PassWord"))) {
                return Xml.reply(false, "Wrong password");
            }
            if (name.equals("") || store.userByName(name) != null) {
                return Xml.reply(false, "The user name " + name + " is taken");
            }
            user.name = name;
            user.loginStr = UUID.randomUUID().toString();
            return Xml.reply(true, "The user name is now " + name).attr("LoginStr", user.loginStr);
        });
        server.route("/passport/UserPswEdit", request -> {
            Store.User user = request.user;
            if (user == null || !user.password.equals(request.param("OldPassWord"))) {
                return Xml.reply(false, "Wrong old password");
            }
            user.password = request.param("NewPassWord");
            return Xml.reply(true, "The password is changed");
        });
        server.route("/weshop/login/WsUserLogout", request -> {
            if (request.user == null) {
                return Xml.reply(false, "Not logged in");
            }
            ShopUserRoutes.signOut(request.user);
            return Xml.reply(true, "Logged out");
        });
        // A version newer than the app's "Ver" is offered with its size, date and download address.
        server.route("/utility/Update", request -> {
            Element update = (Element) store.section("Accounts").getElementsByTagName("Update").item(0);
            if (Double.parseDouble(update.getAttribute("version")) <= Double.parseDouble(request.param("Ver"))) {
                return Xml.reply(false, "You have the newest version");
            }
            return Xml.reply(true, "").attr("AppSize", update.getAttribute("appSize")).attr("UpdateTime", update.getAttribute("updateTime"))
                    .attr("DownloadUrl", server.url() + update.getAttribute("download"));
        });
        // The newest notice after "LastID", or none.
        server.route("/utility/CheckNew", request -> {
            Element newest = null;
            long last = Long.parseLong(request.param("LastID"));
            for (Element notice : Store.children(store.section("Accounts"), "Notice")) {
                if (Long.parseLong(notice.getAttribute("id")) > last) {
                    newest = notice;
                    last = Long.parseLong(notice.getAttribute("id"));
                }
            }
            return newest == null ? Xml.reply(true, "") : Xml.reply(true, "").attr("NewLastID", last)
                    .attr("NewContent", newest.getAttribute("content")).attr("SCID", newest.getAttribute("scid"))
                    .attr("SoftID", newest.getAttribute("softId")).attr("ZhuiType", newest.getAttribute("zhuiType"))
                    .attr("ZhuiID", newest.getAttribute("zhuiId"));
        });
    }
}
