/*
 * Stand-in for the app's backend, which cannot be had here: an in-memory HTTP server on a loopback
 * port serving every call the app makes (read off the app's core/api), with real state and rules.
 * Pushes it would send through FCM are recorded and listed at GET /debug/pushes. Started by the
 * tests and by the README's start; `main` runs it alone.
 */
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.JsonObject

class Backend(port: Int = 0) {
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"
    val state = State { baseUrl }
    val places = Places()

    private class Route(val method: String, val pattern: Regex, val handle: (Call) -> Any?)

    /** One request: its path parameters, query, body and caller. */
    inner class Call(val exchange: HttpExchange, val params: List<String>, val body: ByteArray) {
        val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val json: JsonObject by lazy { parseBody(String(body, Charsets.UTF_8)) }
        fun id(index: Int = 0): Long = params[index].toLongOrNull() ?: throw Fail(404, "NOT_FOUND", "Не найдено")
        val guide: Member get() = state.authorize(exchange.requestHeaders.getFirst("Authorization"))
        val operator: Member get() = guide.also { if (!it.operator) throw Fail(403, "FORBIDDEN", "Нужны права оператора") }
    }

    private val routes = mutableListOf<Route>()

    private fun route(method: String, path: String, handle: (Call) -> Any?) {
        routes += Route(method, Regex(path.replace("{}", "([^/]+)")), handle)
    }

    init {
        val s = state
        // Session and profile
        route("POST", "/api/v1/auth/login") { s.login(it.json) }
        route("POST", "/api/v1/auth/redeem") { s.redeem(it.json) }
        route("POST", "/api/v1/auth/logout") { s.logout(it.exchange.requestHeaders.getFirst("Authorization")) }
        route("GET", "/api/v1/me") { s.me(it.guide) }
        route("DELETE", "/api/v1/me") { s.deleteAccount(it.guide) }
        route("POST", "/api/v1/me/verification") { s.submitVerification(it.guide, it.json.need("attestationNo")) }
        route("PUT", "/api/v1/org") { s.updateOrg(it.guide, it.json) }
        route("POST", "/api/v1/push/register") { s.registerPush(it.exchange.requestHeaders.getFirst("Authorization"), it.json) }
        // Guide applications
        route("POST", "/api/v1/public/guide-applications") { s.apply(it.json) }
        route("DELETE", "/api/v1/public/guide-applications/{}") { s.withdraw(it.params[0]) }
        // Departures
        route("GET", "/api/v1/departures") { s.departures(it.guide, it.query["from"]?.toInt(), it.query["to"]?.toInt()) }
        route("POST", "/api/v1/departures") { s.createDeparture(it.guide, it.json) }
        route("POST", "/api/v1/departures/series") { s.createSeries(it.guide, it.json) }
        route("GET", "/api/v1/departures/{}") { s.departureView(s.departureOf(it.guide, it.id())) }
        route("PATCH", "/api/v1/departures/{}") { s.patchDeparture(it.guide, it.id(), it.json) }
        route("PUT", "/api/v1/departures/{}/pickups") { s.replacePickups(it.guide, it.id(), it.json) }
        route("POST", "/api/v1/departures/{}/bookings") { s.manualBooking(it.guide, it.id(), it.json) }
        route("POST", "/api/v1/departures/{}/decision") { s.decide(it.guide, it.id(), it.json) }
        route("POST", "/api/v1/pickups/{}/arriving") { s.arriving(it.guide, it.id(), it.json.needInt("minutes")) }
        // Bookings
        route("PATCH", "/api/v1/bookings/{}") { s.patchBooking(it.guide, it.id(), it.json) }
        route("POST", "/api/v1/bookings/{}/confirm") { s.confirm(it.guide, it.id(), it.json) }
        route("POST", "/api/v1/bookings/{}/refunded") { s.refunded(it.guide, it.id(), it.json) }
        route("POST", "/api/v1/bookings/{}/cancel") { s.guideCancel(it.guide, it.id(), it.json) }
        route("POST", "/api/v1/bookings/{}/decline") { s.guideCancel(it.guide, it.id(), it.json) }
        route("POST", "/api/v1/bookings/{}/extend") { s.extend(it.guide, it.id(), it.json) }
        route("GET", "/api/v1/bookings/{}/messages") { s.thread(s.bookingOf(it.guide, it.id()), it.query["after"]?.toLong() ?: 0, guideSide = true) }
        route("POST", "/api/v1/bookings/{}/messages") { s.post(s.bookingOf(it.guide, it.id()), it.json, "GUIDE") }
        route("POST", "/api/v1/bookings/{}/read") { s.read(s.bookingOf(it.guide, it.id()), it.json, guideSide = true) }
        // Products
        route("GET", "/api/v1/products") { s.products(it.guide) }
        route("POST", "/api/v1/products") { s.saveProduct(it.guide, null, it.json) }
        route("PUT", "/api/v1/products/{}") { s.saveProduct(it.guide, it.id(), it.json) }
        route("PUT", "/api/v1/products/{}/route") { s.saveRoute(it.guide, it.id(), it.json) }
        route("POST", "/api/v1/products/{}/photos") { s.addPhoto(it.guide, it.id(), it.body) }
        route("POST", "/api/v1/products/{}/photos/{}/cover") { s.coverPhoto(it.guide, it.id(0), it.id(1)) }
        route("DELETE", "/api/v1/products/{}/photos/{}") { s.deletePhoto(it.guide, it.id(0), it.id(1)) }
        route("GET", "/api/v1/products/{}/translations/{}") { s.translation(it.guide, it.id(), it.params[1]) }
        route("PUT", "/api/v1/products/{}/translations/{}") { s.saveTranslation(it.guide, it.id(), it.params[1], it.json) }
        route("POST", "/api/v1/products/{}/translations/{}/generate") { s.generateTranslation(it.guide, it.id(), it.params[1], it.json) }
        // Sync, keys, check-ins
        route("GET", "/api/v1/sync") { s.sync(it.guide) }
        route("GET", "/api/v1/keys") { obj("keys" to listOf(s.vouchers.publicKey())) }
        route("POST", "/api/v1/checkins") { s.checkins(it.guide, it.json) }
        // Tourist and public
        route("GET", "/api/v1/public/departures") { s.catalog() }
        route("GET", "/api/v1/public/departures/{}") { s.publicDeparture(it.params[0]) }
        route("POST", "/api/v1/public/departures/{}/requests") { s.request(it.params[0], it.json) }
        route("GET", "/api/v1/public/g/{}") { s.showcase(it.params[0]) }
        route("POST", "/api/v1/t/push/register") { s.registerTouristPush(it.json) }
        route("GET", "/api/v1/t/{}") { s.touristBooking(s.bookingBySecret(it.params[0]), it.query["seen"] == "1") }
        route("POST", "/api/v1/t/{}/cancel") { s.touristCancel(s.bookingBySecret(it.params[0])) }
        route("GET", "/api/v1/t/{}/messages") { s.thread(s.bookingBySecret(it.params[0]), it.query["after"]?.toLong() ?: 0, guideSide = false) }
        route("POST", "/api/v1/t/{}/messages") { s.post(s.bookingBySecret(it.params[0]), it.json, "TOURIST") }
        route("POST", "/api/v1/t/{}/read") { s.read(s.bookingBySecret(it.params[0]), it.json, guideSide = false) }
        // Legal
        route("GET", "/api/v1/legal") { s.legal.map { s.legalSummary(it) } }
        route("GET", "/api/v1/legal/{}") { s.legalDocument(it.params[0]) }
        // Admin, under both prefixes
        for (prefix in listOf("", "/api/v1")) {
            route("GET", "$prefix/admin/orgs") { it.operator; s.orgs.map { o -> s.orgView(o) } }
            route("POST", "$prefix/admin/orgs") { it.operator; s.orgView(s.createOrg(it.json)) }
            route("GET", "$prefix/admin/orgs/{}") { it.operator; s.orgDetails(it.id()) }
            route("POST", "$prefix/admin/orgs/{}/members") { it.operator; s.memberView(s.addMember(it.id(), it.json)) }
            route("POST", "$prefix/admin/members/{}/deactivate") { it.operator; s.setActive(it.id(), false); null }
            route("POST", "$prefix/admin/members/{}/activate") { it.operator; s.memberView(s.setActive(it.id(), true)) }
            route("POST", "$prefix/admin/members/{}/invites") { it.operator; s.inviteView(s.issueInvite(s.member(it.id()))) }
            route("POST", "$prefix/admin/devices/{}/revoke") { it.operator; s.revokeDevice(it.id()) }
            route("GET", "$prefix/admin/verifications") { it.operator; s.verifications() }
            route("POST", "$prefix/admin/members/{}/verification") { it.operator; s.decideVerification(it.id(), it.json) }
            route("POST", "$prefix/admin/guides") { it.operator; s.createGuide(it.json) }
            route("GET", "$prefix/admin/guide-applications") { it.operator; s.applications() }
            route("POST", "$prefix/admin/guide-applications/{}/approve") { it.operator; s.approve(it.id()) }
            route("POST", "$prefix/admin/guide-applications/{}/reject") { it.operator; s.reject(it.id(), it.json.str("note")) }
        }
        // The map search, where the app's server setting sends it
        route("GET", "/search") { places.search(it.query["q"], it.query["limit"]?.toInt() ?: 10) }
        route("GET", "/debug/pushes") { s.pushes.toList() }
        server.createContext("/") { exchange -> serve(exchange) }
    }

    /** While true the server drops every connection unanswered, as when the phone has no network. */
    @Volatile var unreachable = false

    private fun serve(exchange: HttpExchange) {
        if (unreachable) return exchange.close()
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        val body = exchange.requestBody.readBytes()
        try {
            page(method, path)?.let { (type, bytes) -> return reply(exchange, 200, type, bytes) }
            val matches = routes.mapNotNull { r -> r.pattern.matchEntire(path)?.let { r to it.groupValues.drop(1) } }
            val (route, params) = matches.firstOrNull { it.first.method == method }
                ?: throw if (matches.isEmpty()) Fail(404, "NOT_FOUND", "Не найдено") else Fail(405, "METHOD", "Метод не поддерживается")
            val result = synchronized(state) {
                state.expireHolds()
                route.handle(Call(exchange, params, body))
            }
            if (result == null || result == Unit) reply(exchange, 204, null, ByteArray(0))
            else reply(exchange, 200, "application/json; charset=utf-8", json(result).toString().toByteArray())
        } catch (e: Fail) {
            val error = obj("error" to e.code, "message" to e.message).toString().toByteArray()
            reply(exchange, e.status, "application/json; charset=utf-8", error)
        } catch (e: Exception) {
            val error = obj("error" to "INTERNAL", "message" to "Ошибка сервера: ${e.message}").toString().toByteArray()
            reply(exchange, 500, "application/json; charset=utf-8", error)
        }
    }

    /** Pages for the browser and photo files: content type and bytes, or null when [path] is an API call. */
    private fun page(method: String, path: String): Pair<String, ByteArray>? {
        if (method != "GET") return null
        Regex("/photos/(\\d+)\\.jpg").matchEntire(path)?.let { m ->
            val photo = synchronized(state) { state.photo(m.groupValues[1].toLong()) } ?: throw Fail(404, "NOT_FOUND", "Нет такого фото")
            return "image/jpeg" to photo.bytes
        }
        Regex("/legal/([^/]+)").matchEntire(path)?.let { m ->
            val html = synchronized(state) { state.legalPage(m.groupValues[1]) }
            return "text/html; charset=utf-8" to html.toByteArray()
        }
        return null
    }

    private fun reply(exchange: HttpExchange, status: Int, type: String?, bytes: ByteArray) {
        if (type != null) exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    fun start(): Backend = apply { server.start() }

    fun stop() = server.stop(0)

    companion object {
        /** Runs the server alone: `java stubs.backend.BackendKt [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = Backend(args.firstOrNull()?.toInt() ?: 8044).start()
            println("Backend at ${backend.baseUrl}")
            println("Guide ${State.GUIDE_PHONE} / PIN ${State.GUIDE_PIN}; operator ${State.OPERATOR_PHONE} / PIN ${State.OPERATOR_PIN}")
        }
    }
}

