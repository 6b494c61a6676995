lightball2_jz
- Delay -
active: false
- Duration - 
lowMin: 500.0
lowMax: 500.0
- Image Path -
lightball2_jz.png
