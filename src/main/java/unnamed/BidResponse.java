/*
 * Receives the parsed bid reply: seatbid holds seats, and each seat holds a list of bids carrying
 * notice URLs and a price.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {
    public static class SeatBid {
        public static class Bid {
            @JSONField(name = "nurl")
            public String nurl;
            @JSONField(name = "lurl")
            public String lurl;
            /**
             * The price is kept as text, exactly as the reply gives it.
             */
            @JSONField(name = "price")
            public String price;
        }

        @JSONField(name = "bid")
        public List<Bid> bids;
    }

    @JSONField(name = "nbr")
    public String nbr;
    @JSONField(name = "token")
    public String token;
    @JSONField(name = "seatbid")
    public List<SeatBid> seatBid;
}
