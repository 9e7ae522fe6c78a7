/*
 * Tests the app-config DAO against the database the app itself opens, with the singleton reset
 * before each test. One test walks the insert policies: an ignoring insert keeps an existing row
 * with the same key, a replacing insert overwrites it, and deleteAll empties the table. Another
 * checks how the nested, nullable ad networks are split into columns and read back, and how the
 * unset booleans come back. The last checks that Converters turns a string list into one column
 * value and back.
 */
package com.dorlevan.baseapp.data

import com.dorlevan.baseapp.TestApp
import com.dorlevan.baseapp.data.db.Converters
import com.dorlevan.baseapp.data.model.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stored app config, through the database that the app itself opens. */
@RunWith(RobolectricTestRunner::class)
class AppDaoTest {

    @Before
    fun setUp() = TestApp.reset()

    private val dao get() = TestApp.database().appDao()

    /**
     * Fixes every field except the key, name, ads and tabs, so each case differs only where it
     * tests something; the third constructor argument is the key that getByKey looks up.
     */
    private fun app(key: String, name: String?, ads: App.AdNetworks?, tabs: List<String>?) =
        App("PG", ads, key, name, true, "https://host/{id}", false, null, "https://host/privacy", true, tabs, false, null)

    private val mopub = App.AdNetwork("app", "banner", "interstitial", null, "rewarded", 1)

    @Test
    fun storesOverwritesReadsAndDeletesTheConfig() = runBlocking {
        // One tab contains a comma, so equal lists after the read show that the list column does
        // not split on a plain comma.
        val first = app("one", "One", App.AdNetworks(null, null, mopub, 2, 5, 1, 3), listOf("New", "Top, rated"))
        val second = app("two", "Two", null, null)
        dao.insertAllIgnore(listOf(first, second))
        assertEquals(first, dao.getByKey("one"))
        assertEquals(second, dao.getByKey("two"))

        val replaced = app("one", null, App.AdNetworks(mopub, null, null, null, null, null, null), listOf())
        dao.insertOrReplace(replaced)
        assertEquals(replaced, dao.getByKey("one"))

        // The row under "one" already exists, so the ignoring insert of first leaves the replaced
        // value in place.
        dao.insertAllIgnore(listOf(first))
        assertEquals(replaced, dao.getByKey("one"))

        // The replacing list insert of the same row turns it back into first.
        dao.insertAllOrReplace(listOf(first))
        assertEquals(first, dao.getByKey("one"))

        dao.deleteAll()
        assertNull(dao.getByKey("one"))
        assertNull(dao.getByKey("two"))
    }

    @Test
    fun nullColumnsReadBackAsNullObjectsAndBooleansKeepUnset() = runBlocking {
        // All six columns of a network NULL: the network reads null; one counter keeps the ads.
        val onlyCounter = App.AdNetworks(App.AdNetwork(null, null, null, null, null, null), null, null, null, null, 4, null)
        dao.insertOrReplace(app("counter", null, onlyCounter, null))
        // Only the sixth field, 4, survives, and the first network, whose fields were all null,
        // reads back as null.
        assertEquals(App.AdNetworks(null, null, null, null, null, 4, null), dao.getByKey("counter")!!.ads)

        // All 22 ad columns NULL: no ads at all.
        val empty = App.AdNetworks(null, null, null, null, null, null, null)
        dao.insertOrReplace(app("empty", null, empty, null))
        val stored = dao.getByKey("empty")!!
        assertNull(stored.ads)
        // The true and false that app() stores read back unchanged, and the unset third boolean
        // reads null rather than false.
        assertEquals(listOf(true, false, null), listOf(stored.demoModeEnabled, stored.imageEditEnabled, stored.imageSecurityEnabled))

        // A null key matches no row, so the lookup gives null.
        assertNull(dao.getByKey(null))
    }

    @Test
    fun convertersAreInverseAndKeepNull() {
        val converters = Converters()
        // Items that contain a comma or quotes must survive the round trip unchanged.
        val tabs = listOf("a", "b, c", "\"d\"")
        assertEquals(tabs, converters.toStringList(converters.fromStringList(tabs)))
        assertNull(converters.fromStringList(null))
        assertNull(converters.toStringList(null))
    }
}
