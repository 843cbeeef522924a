/*
 * Declares the Retrofit book endpoints: category browsing, book lists and details, ordering, and
 * the user's bookshelf with its cloud data. Every call is a suspend function that posts to a path
 * and returns the server's Response wrapper. Methods with fields are form-encoded, so their
 * arguments travel as key=value pairs in the request body. One instance is created lazily through
 * ApiFactory and handed out by getApi.
 */
package app.api

import com.quasalor.http.bean.Response
import com.quasalor.http.bean.WeChatPayBean
import com.quasalor.http.bean.book.BookCategoryRequestBean
import com.quasalor.http.bean.book.BookCloudDataBean
import com.quasalor.http.bean.book.BookFileUrlRequestBean
import com.quasalor.http.bean.book.BookListData
import com.quasalor.http.bean.book.BookProduct
import com.quasalor.http.bean.book.UserBookData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BookApi {

    @POST("/app/book/primaryCategory")
    suspend fun getPrimaryCategories(): Response<List<BookCategoryRequestBean>>

    @FormUrlEncoded
    @POST("/app/book/secondaryCategory")
    suspend fun getSecondaryCategories(@Field("id") id: String): Response<List<BookCategoryRequestBean>>

    @POST("/app/bookShelf/userHomePageBooks")
    suspend fun getHomePageBooks(): Response<List<BookListData>>

    /**
     * Paging is by page number and page size; the Kotlin names pageNum and pageSize go out on the
     * wire as page and size.
     */
    @FormUrlEncoded
    @POST("/app/book/list")
    suspend fun getBookList(
        @Field("category_id") categoryId: String,
        @Field("page") pageNum: Int,
        @Field("size") pageSize: Int
    ): Response<List<BookListData>>

    @FormUrlEncoded
    @POST("/app/book/createOrder")
    suspend fun createBookOrder(
        @Field("book_id") bookId: String,
    ): Response<WeChatPayBean>

    @FormUrlEncoded
    @POST("/app/book/bookProduct")
    suspend fun getBookProduct(@Field("book_id") bookId: String): Response<BookProduct>

    @FormUrlEncoded
    @POST("/app/book/info")
    suspend fun getBookInfo(@Field("id") id: String): Response<BookListData>

    /**
     * The Kotlin parameter status is sent under the field name type, not status.
     */
    @FormUrlEncoded
    @POST("/app/bookShelf/userBooks")
    suspend fun getUserBooks(
        @Field("type") status: Int,
        @Field("page") pageNum: Int,
        @Field("size") pageSize: Int
    ): Response<List<BookListData>>

    @FormUrlEncoded
    @POST("/app/bookShelf/userBookData")
    suspend fun getUserBookData(@Field("book_id") bookId: String): Response<UserBookData>

    @FormUrlEncoded
    @POST("/app/bookShelf/addUserBook")
    suspend fun addUserBook(@Field("book_id") bookId: String): Response<String>

    /**
     * Here status is sent under its own name, status, unlike getUserBooks, which sends it as type.
     */
    @FormUrlEncoded
    @POST("/app/bookShelf/setBookStatus")
    suspend fun setBookStatus(
        @Field("book_id") bookId: String,
        @Field("status") status: Int
    ): Response<String>

    /**
     * All four values go out as form fields, and dbVersion, a Long, is sent under the name
     * version.
     */
    @FormUrlEncoded
    @POST("/app/bookShelf/addBookData")
    suspend fun addBookData(
        @Field("book_id") bookId: String,
        @Field("path") path: String,
        @Field("source") source: String,
        @Field("version") dbVersion: Long
    ): Response<BookCloudDataBean>

    @FormUrlEncoded
    @POST("/app/bookShelf/delUserBook")
    suspend fun deleteUserBook(@Field("book_id") bookId: String): Response<String>

    @FormUrlEncoded
    @POST("/app/book/getFileUrl")
    suspend fun getBookFileUrl(@Field("book_id") bookId: String): Response<BookFileUrlRequestBean>

    @FormUrlEncoded
    @POST("/app/bookShelf/getBookCloudData")
    suspend fun getBookCloudData(@Field("book_id") bookId: String): Response<BookCloudDataBean>

    companion object {
        // ApiFactory.create runs on the first getApi call, and every later call returns that same
        // instance.
        private val api: Lazy<BookApi> = lazy { ApiFactory.create(BookApi::class.java) }

        fun getApi(): BookApi {
            return api.value
        }

    }

}
