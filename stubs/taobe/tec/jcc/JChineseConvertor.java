// Stand-in for the JCC Chinese convertor: hands simplified-to-traditional conversion on to opencc4j.
package taobe.tec.jcc;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

import java.io.IOException;

public class JChineseConvertor {

	private static JChineseConvertor instance;

	public static synchronized JChineseConvertor getInstance() throws IOException {
		if (instance == null) {
			instance = new JChineseConvertor();
		}
		return instance;
	}

	public String s2t(String text) {
		return ZhConverterUtil.toTraditional(text);
	}
}
